package app.common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Build;
import android.text.TextUtils;

import com.torvenix.pellanix.basecommons.R;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

public class SignatureChecker {

    public String[] allowedSignatures;

    public static SignatureChecker instance;

    public static SignatureChecker getInstance() {
        if (instance == null) {
            synchronized (SignatureChecker.class) {
                if (instance == null) {
                    instance = new SignatureChecker();
                }
            }
        }
        return instance;
    }

    public final String toHex(byte[] buffer) {
        StringBuilder hexString = new StringBuilder();
        for (int i = 0; i < buffer.length; i++) {
            String str = Integer.toHexString(0xFF & buffer[i]);
            if (str.length() == 1) {
                hexString.append("0");
            }
            hexString.append(str);
        }
        return hexString.toString().toUpperCase(Locale.CHINA);
    }


    public final String getSignatureSha1(Context context) {
        String packageName = context.getPackageName();
        PackageManager pm = context.getPackageManager();
        Signature[] sigs;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                PackageInfo packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES);
                /** 签名信息 */
                SigningInfo signingInfo = packageInfo.signingInfo;
                /** 实现应用程序签署和随版本更新签名证书的机制 */
                if (signingInfo.hasMultipleSigners()) {
                    /** 用于获取包的多个证书 */
                    sigs = signingInfo.getApkContentsSigners();
                } else {
                    /** 用于获取包的多个证书，包含历史证书 */
                    sigs = signingInfo.getSigningCertificateHistory();
                }
            } else {
                sigs = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
            }

            MessageDigest md = MessageDigest.getInstance("SHA1");
            StringBuilder sha1 = new StringBuilder();
            for (int i = 0, len = sigs.length; i < len; i++) {
                byte[] digest = md.digest(sigs[i].toByteArray());
                for (byte b : digest) {
                    String hexString = Integer.toHexString(0xFF & b);
                    if (hexString.length() == 1) {
                        hexString = '0' + hexString;
                    }
                    sha1.append(hexString.toUpperCase());
                }
            }
            return sha1.toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }


    public void checkSignature(Activity activity) {
        verifySignature(activity);
    }

    /**
     * 16进制字符串转换为byte数组
     *
     * @param str String
     * @return byte[]
     */
    public final byte[] hexToBytes(String str) {
        if (str == null) {
            return null;
        } else if (str.length() < 1) {
            return null;
        } else {
            byte[] digest = new byte[str.length() / 2];
            for (int i = 0; i < str.length() / 2; i++) {
                String byteStr = str.substring(2 * i, 2 * i + 1);
                String byteStr2 = str.substring(2 * i + 1, 2 * i + 2);
                byte a = (byte) ((Integer.parseInt(byteStr, 16)) * 16 + (Integer.parseInt(byteStr2, 16)));
                digest[i] = a;
            }
            return digest;
        }

    }

    @SuppressLint("ResourceType")
    public final void verifySignature(Activity activity) {
        String signature = getSignatureSha1(activity);
        if (TextUtils.isEmpty(signature)) {
            return;
        }
        try {
            if (allowedSignatures == null) {
                InputStream is = activity.getResources().openRawResource(R.drawable.bm_one_px);
                byte[] bytes = new byte[892];
                is.read(bytes);
                String aa = toHex(bytes);
                String pr = aa.substring(aa.indexOf("FFD9") + 4);
                byte[] bytes3 = hexToBytes(pr);
                allowedSignatures = new String(bytes3).split("\n");
                is.close();
            }
            boolean isVerify = false;
            for (String tempSign : allowedSignatures) {
                if (TextUtils.isEmpty(tempSign.trim())) {
                    continue;
                }
                if (TextUtils.equals(tempSign.substring(tempSign.indexOf(":") + 1).trim(), signature.trim())) {
                    isVerify = true;
                    break;
                }
            }
            if (!isVerify) {
                activity.finish();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            activity.finish();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
