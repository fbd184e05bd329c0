/*
 * Marker interface with no methods, which every contract's Model extends.
 */
package com.android.jinmimi.mvp;

public interface BaseModel {
}
