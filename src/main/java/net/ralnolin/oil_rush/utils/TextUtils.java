package net.ralnolin.oil_rush.utils;

/**
 * Number formats for labels.
 */
public class TextUtils {

    private static final String[] SUFFIXES = {"", "K", "M", "B", "T", "Q"};

    /**
     * Digits in groups of three: 1234567 gives "1 234 567".
     */
    public static String getNumberString(long number) {
        String digits = Long.toString(Math.abs(number));
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            // A space goes before each digit that starts a group of three counted from the right:
            // 1234567 gets spaces before 2 and 5.
            if (i > 0 && (digits.length() - i) % 3 == 0) {
                sb.append(' ');
            }
            sb.append(digits.charAt(i));
        }
        return (number < 0 ? "-" : "") + sb;
    }

    /**
     * Same as getNumberString.
     */
    public static String getFormattedNumber(long number) {
        return getNumberString(number);
    }

    /**
     * Full number below 10 000, above it thousands, millions... with up to two decimals, cut
     * not rounded: 1234567 gives "1.23M".
     */
    public static String getRoundedNumberString(long number) {
        // Shown in full below 10 000: 9999 gives "9 999", while 10000 gives "10K".
        return Math.abs(number) < 10000 ? getNumberString(number) : getSuffixed(number, 2);
    }

    /**
     * Full number below 1000, above it with one decimal at most, cut not rounded: 1250 gives
     * "1.2K", 12000 gives "12K".
     */
    public static String getShortRoundedNumberString(long number) {
        return Math.abs(number) < 1000 ? Long.toString(number) : getSuffixed(number, 1);
    }

    /**
     * number in its largest unit of a thousand, with at most the given decimals (trailing zeros
     * dropped).
     */
    private static String getSuffixed(long number, int decimals) {
        long abs = Math.abs(number);
        int exp = 0;
        long unit = 1;
        // Stops at the last suffix, so beyond it the whole part just grows.
        while (abs / unit >= 1000 && exp < SUFFIXES.length - 1) {
            unit *= 1000;
            exp++;
        }
        long scale = 1;
        for (int i = 0; i < decimals; i++) {
            scale *= 10;
        }
        long whole = abs / unit;
        // Decimals are cut: 1234567 in millions leaves 234567, divided by 10 000 gives 23, so
        // "1.23M". A unit smaller than scale gives no decimals.
        long fraction = unit / scale > 0 ? abs % unit / (unit / scale) : 0;
        String text = Long.toString(whole);
        if (fraction > 0) {
            // Adding scale keeps leading zeros: fraction 5 with scale 100 gives "105", hence "05",
            // and 1050000 gives "1.05M".
            String digits = Long.toString(scale + fraction).substring(1);
            // Trailing zeros are dropped: 1200000 gives fraction 20, then "2", so "1.2M".
            while (digits.endsWith("0")) {
                digits = digits.substring(0, digits.length() - 1);
            }
            text += "." + digits;
        }
        return (number < 0 ? "-" : "") + text + SUFFIXES[exp];
    }
}
