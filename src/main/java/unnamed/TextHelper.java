/*
 * Static text helpers for TextViews. Span builders strike through, resize or recolour parts of a
 * CharSequence. Number formatters round to two decimals or shorten large counts with format
 * patterns. A manual line wrapper cleans text, measures it with the TextView's Paint and inserts
 * its own line breaks. formatMoney and formatRounded both end in trimTrailingZero;
 * setAutoWrappedText delegates to setWrappedText, which relies on cleanText.
 */
package unnamed;

import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.TextView;

import java.math.BigDecimal;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextHelper {

    public static CharSequence concatStrikethrough(CharSequence var, CharSequence with) {
        CharSequence ret = "" + var + with;
        // Results of one character or fewer come back as a plain String; otherwise only the with
        // part is struck, e.g. "ab"+"cd" strikes indices 2 to 4.
        if (ret.length() > 1) {
            SpannableString ss = new SpannableString(ret);
            ss.setSpan(new StrikethroughSpan(), var.length(), ret.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return ss;
        }
        return ret;
    }

    public static String abbreviateNumber(String text) {
        try {
            // Non-numeric or out-of-int-range text throws and yields "" after the stack trace;
            // values below 10000, including negatives, are returned unchanged.
            int num = Integer.parseInt(text);
            if (num >= 1000000) {
                // Divides as double so the fraction survives, e.g. 2500000 becomes 2.5 before
                // formatting.
                return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), num / 1000000d);
            } else if (num >= 10000) {
                return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), num / 10000d);
            } else {
                return text;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String trimTrailingZero(double num) {
        String numStr = String.valueOf(num);
        if (numStr.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return String.valueOf((int) num);
        }
        return numStr;
    }

    // 按可用宽度逐字符测量并手动插入换行
    public static void setWrappedText(TextView tvText, String content, int width) {
        String cleaned = cleanText(content);
        Paint paint = tvText.getPaint();
        StringBuilder sb = new StringBuilder();
        // Width 0 means: measure the unwrapped text with an UNSPECIFIED spec and use the measured
        // width minus horizontal padding.
        if (width == 0) {
            tvText.setText(content);
            int w = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            tvText.measure(w, w);
            width = tvText.getMeasuredWidth() - tvText.getPaddingLeft() - tvText.getPaddingRight();
        }
        int range = width;
        // With no positive width available, the raw content is shown unwrapped.
        if (range <= 0) {
            tvText.setText(content);
            return;
        }
        // Carriage returns are dropped so CRLF input splits like LF, and each line is wrapped on
        // its own.
        String[] contentLine = cleaned.replaceAll("\r", "").split("\n");
        for (String text : contentLine) {
            float textPaint = paint.measureText(text);
            if (textPaint <= width) {
                sb.append(text);
            } else {
                float end = 0;
                for (int i = 0; i != text.length(); i++) {
                    char ch = text.charAt(i);
                    float factor = paint.measureText(String.valueOf(ch));
                    end += factor;
                    // end == factor lets one character wider than the range sit alone on a line
                    // instead of looping forever; otherwise a newline is added and i-- re-reads
                    // the same character on the new line. Example: range 100 with 40-wide chars,
                    // two fit (80), the third reaches 120, so a break is inserted and it starts
                    // the next line at 40.
                    if (end <= range || end == factor) {
                        sb.append(ch);
                    } else {
                        sb.append("\n");
                        i--;
                        end = 0;
                    }
                }
            }
            // Each source line gets a newline, so lines that fit keep their original breaks.
            sb.append("\n");
        }
        // cleanText trims, so cleaned never ends with a newline here and the last appended newline
        // is always removed; an empty input leaves "".
        if (!cleaned.endsWith("\n")) {
            sb.deleteCharAt(sb.length() - 1);
        }
        tvText.setText(sb.toString());
    }

    public static CharSequence formatMoney(double money) {
        // The negated comparison also catches NaN, so negatives, zero and NaN all become 0.
        if (!(money > 0.0)) {
            money = 0.0;
        }
        // Double.toString avoids the binary-fraction digits of new BigDecimal(double); HALF_UP
        // then rounds, e.g. 1.005 to 1.01 and 2.5 to 2.50, which doubleValue turns back into 2.5.
        BigDecimal bd = new BigDecimal(Double.toString(money));
        bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
        return TextHelper.trimTrailingZero(bd.doubleValue());
    }

    public static SpannableStringBuilder spanTwoSizes(CharSequence text, int size1, CharSequence text2, int size2) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(SpannableString.valueOf(text)).append(SpannableString.valueOf(text2));
        if (builder.length() > 1) {
            AbsoluteSizeSpan span1 = new AbsoluteSizeSpan(size1);
            AbsoluteSizeSpan span2 = new AbsoluteSizeSpan(size2);
            // text gets size1 over its own length and text2 gets size2 for the rest; a combined
            // length of 1 or less gets no spans.
            builder.setSpan(span1, 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(span2, text.length(), builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    public static void setAutoWrappedText(TextView tvText, String content) {
        setWrappedText(tvText, content, 0);
    }

    public static boolean matchesPattern(String input) {
        String pattern = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The pattern is compiled on every call, and matches() requires the whole input to match,
        // not a substring.
        Pattern re = Pattern.compile(pattern);
        Matcher matcher = re.matcher(input);
        return matcher.matches();
    }

    public static CharSequence formatRounded(double money) {
        // Unlike formatMoney, negatives and zero are kept, while NaN or infinity makes the
        // BigDecimal constructor throw.
        BigDecimal bd = new BigDecimal(Double.toString(money));
        bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
        return TextHelper.trimTrailingZero(bd.doubleValue());
    }

    public static SpannableStringBuilder colorTwoParts(CharSequence sequence, int pos, int textColorParty1, int textColorParty2) {
        SpannableStringBuilder builder = SpannableStringBuilder.valueOf(sequence);
        if (sequence.length() > 1) {
            ForegroundColorSpan from = new ForegroundColorSpan(textColorParty1);
            ForegroundColorSpan to = new ForegroundColorSpan(textColorParty2);
            // pos must lie within 0..length or setSpan throws; e.g. "12/30" with pos 2 colours
            // "12" and "/30" separately.
            builder.setSpan(from, 0, pos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(to, pos, sequence.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    public static String cleanText(String content) {
        // Four regex replacements run in this order, then every match of a further pattern is
        // deleted and the ends are trimmed.
        content = content.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        String pattern = StringDecoder.decode(new byte[]{}, new byte[]{});
        return Pattern.compile(pattern).matcher(content).replaceAll("").trim();
    }

    public static SpannableStringBuilder sizeSpan(CharSequence text, int size) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(SpannableString.valueOf(text));
        // A single character gets no size span.
        if (builder.length() > 1) {
            AbsoluteSizeSpan span1 = new AbsoluteSizeSpan(size);
            builder.setSpan(span1, 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    public static String abbreviateTenThousand(String text) {
        try {
            int num = Integer.parseInt(text);
            if (num >= 10000) {
                // Only the ten-thousand tier of abbreviateNumber, e.g. 15000 becomes 1.5 before
                // formatting; bad input again yields "".
                return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), num / 10000d);
            } else {
                return text;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
