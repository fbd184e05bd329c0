/*
 * Static helpers for short display strings: trimming with an ellipsis, checking digit and money
 * input, splitting a string at character offsets so each part gets its own size or color span,
 * formatting prices to two decimals, spotting characters outside a plain-text set, prefixing an
 * image and mapping a unit keyword to Chinese. The methods do not depend on each other; the only
 * shared state is df, which both priceFormat overloads use. Span offsets are char indices with an
 * exclusive end.
 */
package com.android.jinmimi.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.RelativeSizeSpan;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtil {

    /**
     * "#0.00" always writes at least one integer digit and exactly two decimals, so 0.5 becomes
     * "0.50"; the separator follows the default locale.
     */
    static DecimalFormat df = new DecimalFormat("#0.00");
    static NumberFormat nf = NumberFormat.getCurrencyInstance();

    /**
     *
     * @param oldStr   要截取的字符串
     * @param lengthValue    截取字符串的长度*/
    public static String getStringWithLength(String oldStr, int lengthValue) {
        // Null or empty input gives "". Newlines are removed before the length test, so "ab\ncdef"
        // with 4 becomes "abcd...", which can be up to lengthValue plus three characters long.
        String s = "";
        if (!TextUtils.isEmpty(oldStr)) {
            s = oldStr.replace("\n", "");
            if (s.length() > lengthValue) {
                s = s.substring(0, lengthValue) + "...";
            }
        }
        return s;
    }

    /**
     * 判断是不是一个数字
     */
    public static boolean isNumeric(String str){
        // The star allows zero digits, so "" returns true; signs, spaces and dots fail.
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        return isNum.matches();
    }

    /**
     * 判断用户输入的是不是正确的金额
     */
    public static boolean isNumberForDouble(String str) {
        // "0.05", "12" and "12." match; "01", "1.234", "-1" and "" do not.
        Pattern pattern = Pattern.compile("^(([1-9]{1}\\d*)|([0]{1}))(\\.(\\d){0,2})?$");   //判断小数点后2位的数字的正则表达式
        Matcher match = pattern.matcher(str);
        return match.matches();
    }

    //  首页总加息收益80000
    public static SpannableStringBuilder lineMoneyShow(String linemoneyStr, int dividerLength) {
        SpannableStringBuilder stylescore = new SpannableStringBuilder(linemoneyStr);
        // A dividerLength past the end of the string makes setSpan throw
        // IndexOutOfBoundsException.
        stylescore.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, dividerLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        stylescore.setSpan(new ForegroundColorSpan(Color.parseColor("#ff8605")), dividerLength, linemoneyStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//第几个到第几个字符
        return stylescore;
    }

    // 首页  我的红包  0
    public static SpannableStringBuilder myRedBagMoneyShow(String myRedBagStr) {
        SpannableStringBuilder stylescore = new SpannableStringBuilder(myRedBagStr);
        // The first character keeps normal size and the rest are drawn 2.6 times larger; an empty
        // string makes this span throw.
        stylescore.setSpan(new RelativeSizeSpan(1f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        stylescore.setSpan(new RelativeSizeSpan(2.6f), 1, myRedBagStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//第几个到第几个字符
        return stylescore;
    }

    // 首页  我的现金券  3.0%
    public static SpannableStringBuilder myCouponRateShow(String myCouponStr) {
        SpannableStringBuilder stylescore;
        // A one-character string gives an empty result; otherwise "3.0%" shows "3.0" at 2.6 times
        // and "%" at normal size. An empty string reaches the else branch with an end of -1 and
        // throws.
        if (myCouponStr.length() == 1) {
            stylescore = new SpannableStringBuilder("");
        } else {
            stylescore = new SpannableStringBuilder(myCouponStr);
            stylescore.setSpan(new RelativeSizeSpan(2.6f), 0, myCouponStr.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            stylescore.setSpan(new RelativeSizeSpan(1f), myCouponStr.length() - 1, myCouponStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//第几个到第几个字符
        }
        return stylescore;
    }

    // 改变字体大小
    public static SpannableStringBuilder textSizePrase(String text, float size1, float size2, int dividerPosition) {
        SpannableStringBuilder stylescore;
        // In these cases the result is an empty builder, not the original text.
        if (TextUtils.isEmpty(text) || text.length() == 1 || dividerPosition > text.length()) {
            stylescore = new SpannableStringBuilder("");
        } else {
            // -1 puts only the last character in size2: "12.5%" gives divider 4, so "12.5" uses
            // size1. Other negative values make setSpan throw.
            if (dividerPosition == -1) {
                dividerPosition = text.length() - 1;
            }
            stylescore = new SpannableStringBuilder(text);
            stylescore.setSpan(new RelativeSizeSpan(size1), 0, dividerPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            stylescore.setSpan(new RelativeSizeSpan(size2), dividerPosition, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//第几个到第几个字符
        }
        return stylescore;
    }

    // 改变字体颜色
    public static SpannableStringBuilder textColorPrase(String text, int color1, int color2, int dividerPosition) {

        SpannableStringBuilder stylescore;
        // Uses the same guards and -1 rule as textSizePrase, applied to colors.
        if (TextUtils.isEmpty(text) || text.length() == 1 || dividerPosition > text.length()) {
            stylescore = new SpannableStringBuilder("");
        } else {
            if (dividerPosition == -1) {
                dividerPosition = text.length() - 1;
            }
            stylescore = new SpannableStringBuilder(text);

            stylescore.setSpan(new ForegroundColorSpan(color1), 0, dividerPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            stylescore.setSpan(new ForegroundColorSpan(color2), dividerPosition, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//第几个到第几个字符
        }

        return stylescore;
    }

    // 改变字体颜色
    public static SpannableStringBuilder textColorPrase(String text, int color1, int color2, int color3, int fromPosition, int endPosition) {

        SpannableStringBuilder stylescore;
        // For "abcdef" with 2 and 4, "ab" takes color1, "cd" takes color2 and "ef" takes color3; a
        // fromPosition above endPosition, or a negative offset, makes setSpan throw.
        if (TextUtils.isEmpty(text) || text.length() == 1 || fromPosition > text.length() || endPosition > text.length()) {
            stylescore = new SpannableStringBuilder("");
        } else {
            stylescore = new SpannableStringBuilder(text);

            stylescore.setSpan(new ForegroundColorSpan(color1), 0, fromPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            stylescore.setSpan(new ForegroundColorSpan(color2), fromPosition, endPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//第几个到第几个字符
            stylescore.setSpan(new ForegroundColorSpan(color3), endPosition, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return stylescore;
    }

    // 改变字体颜色
    public static SpannableStringBuilder textColorPrase(String text, String color_1, String color_2, int dividerLength) {
        SpannableStringBuilder stylescore;
        // An invalid dividerLength returns the text unstyled, not empty, and null text throws
        // here. Color.parseColor must accept the color strings, such as "#RRGGBB", or it throws
        // IllegalArgumentException.
        if (text.length() < dividerLength || dividerLength < 0) {
            stylescore = new SpannableStringBuilder(text);
        } else {
            stylescore = new SpannableStringBuilder(text);
            stylescore.setSpan(new ForegroundColorSpan(Color.parseColor(color_1)), 0, dividerLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            stylescore.setSpan(new ForegroundColorSpan(Color.parseColor(color_2)), dividerLength, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//第几个到第几个字符
        }

        return stylescore;
    }

    public static SpannableStringBuilder textSizeAndColorPrase(String text, float size1, float size2, int color1, int color2, int dividerPosition) {
        SpannableStringBuilder stylescore;
        if (TextUtils.isEmpty(text) || text.length() == 1 || dividerPosition > text.length()) {
            stylescore = new SpannableStringBuilder("");
        } else {
            if (dividerPosition == -1) {
                dividerPosition = text.length() - 1;
            }
            stylescore = new SpannableStringBuilder(text);
            // Uses the same divider, guards and -1 rule as textSizePrase; the size and color spans
            // cover the same two ranges.
            stylescore.setSpan(new RelativeSizeSpan(size1), 0, dividerPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            stylescore.setSpan(new RelativeSizeSpan(size2), dividerPosition, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//第几个到第几个字符

            stylescore.setSpan(new ForegroundColorSpan(color1), 0, dividerPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            stylescore.setSpan(new ForegroundColorSpan(color2), dividerPosition, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//第几个到第几个字符
        }
        return stylescore;
    }

    // 输入float 保留两位小数
    public static String priceFormat(float price) {
        return df.format(new BigDecimal(price));
    }

    // 输入double 保留两位小数
    public static String priceFormat(double price) {
        // BigDecimal keeps the exact binary value and df rounds half-even, so the double 1.005,
        // stored as 1.00499999…, prints "1.00".
        return df.format(new BigDecimal(price));
    }

    // emoji表情处理
    public static boolean containsEmoji(String source) {
        // Returns true at the first char that isNormalCharacter rejects; "" gives false.
        int len = source.length();
        for (int i = 0; i < len; i++) {
            char codePoint = source.charAt(i);
            if (!isNormalCharacter(codePoint)) { //如果不能匹配,则该字符是Emoji表情
                return true;
            }
        }
        return false;
    }

    //判断是否是非Emoji的普通字符
    private static boolean isNormalCharacter(char codePoint) {
        // Chars above U+FFFF, most emoji among them, arrive as surrogate halves in 0xD800–0xDFFF
        // and fail here; control characters such as 0x1, and also 0xFFFE and 0xFFFF, fail too.
        return (codePoint == 0x0) || (codePoint == 0x9) || (codePoint == 0xA) || (codePoint == 0xD) || ((codePoint >= 0x20) && (codePoint <= 0xD7FF)) || ((codePoint >= 0xE000) && (codePoint <= 0xFFFD)) || ((codePoint >= 0x10000) && (codePoint <= 0x10FFFF));
    }

    public static SpannableString insertDrawable(Context context, int drawableid, String text) {
        // The image covers the two leading placeholder characters, and the space keeps it apart
        // from the text.
        SpannableString ss = new SpannableString("图片 " + text);
        Drawable d = context.getResources().getDrawable(drawableid);
        // ImageSpan draws within the drawable's bounds, so without setBounds the image would have
        // no size.
        d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        ImageSpan span = new ImageSpan(d, ImageSpan.ALIGN_BASELINE);
        ss.setSpan(span, 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);//"图片"2字占位替换为图片
        return ss;
    }

    public static String stagingUnitChange(String stagingUnitStr) {
        String s = "";
        if (TextUtils.isEmpty(stagingUnitStr)) {
            s = "";
        } else {
            // Matching is case-sensitive; any value other than "day" or "month" gives "".
            switch (stagingUnitStr) {
                case "day":
                    s = "天";
                    break;
                case "month":
                    s = "个月";
                    break;
            }
        }
        return s;
    }

}
