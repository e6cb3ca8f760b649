// Stand-in for the CM game box SDK's ID card check (not served): an 18-character resident ID number
// (GB 11643: 17 digits, a check character, the birth date at 8 digits from the 7th) and the age it gives.
package game.sdk.core.util;

import java.util.Calendar;

public class IdCardValidator {
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECKS = "10X98765432";

    private final int errorCode;

    public IdCardValidator(String id) {
        if (!isValidFormat(id)) {
            errorCode = 1;
        } else if (birthDate(id) == null) {
            errorCode = 2;
        } else {
            int sum = 0;
            for (int i = 0; i < 17; i++) {
                sum += (id.charAt(i) - '0') * WEIGHTS[i];
            }
            errorCode = CHECKS.charAt(sum % 11) == Character.toUpperCase(id.charAt(17)) ? 0 : 3;
        }
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        switch (errorCode) {
            case 0: return "";
            case 2: return "身份证号出生日期有误";
            case 3: return "身份证号校验位有误";
            default: return "身份证号格式有误";
        }
    }

    public static boolean isValidFormat(String id) {
        return id != null && id.matches("\\d{17}[\\dXx]");
    }

    public static boolean isAdult(String id) {
        Calendar birth = isValidFormat(id) ? birthDate(id) : null;
        if (birth == null) {
            return false;
        }
        birth.add(Calendar.YEAR, 18);
        return !birth.after(Calendar.getInstance());
    }

    private static Calendar birthDate(String id) {
        int y = Integer.parseInt(id.substring(6, 10));
        int m = Integer.parseInt(id.substring(10, 12));
        int d = Integer.parseInt(id.substring(12, 14));
        Calendar c = Calendar.getInstance();
        c.setLenient(false);
        c.clear();
        c.set(y, m - 1, d);
        try {
            c.getTimeInMillis();
        } catch (IllegalArgumentException e) {
            return null;
        }
        return c.after(Calendar.getInstance()) ? null : c;
    }
}
