/*
 * Holds the parameters of one request in two maps: string values for the URL and arbitrary objects
 * for file parts. The put methods skip null or empty keys. The setters replace a whole map, and
 * the getters return the live maps, so callers read and change the same instances.
 */
package com.android.jinmimi.okhttp.request;

import android.text.TextUtils;
import android.util.ArrayMap;

import java.io.FileNotFoundException;

public class RequestParms {
    public ArrayMap<String, String> urlParms = new ArrayMap<>();
    public ArrayMap<String, Object> fileParms = new
            ArrayMap<>();

    public ArrayMap<String, String> getUrlParms() {
        return urlParms;
    }

    public void setUrlParms(ArrayMap<String, String> urlParms) {
        this.urlParms = urlParms;
    }

    public ArrayMap<String, Object> getFileParms() {
        return fileParms;
    }

    public void setFileParms(ArrayMap<String, Object> fileParms) {
        this.fileParms = fileParms;
    }

    /**
     * put Url Parms对象
     */
    public void putUrlParms(String key, String value) {
        // A null or empty key is ignored silently, and a repeated key is overwritten, so the last
        // value wins.
        if (!TextUtils.isEmpty(key))
            urlParms.put(key, value);
    }

    /**
     * put File Parms对象
     */
    public void putFileParms(String key, Object value)
            throws FileNotFoundException {
        // Uses the same key rule as putUrlParms; the value is stored as given, without opening or
        // checking any file.
        if (!TextUtils.isEmpty(key))
            fileParms.put(key, value);
    }
}
