/*
 * Loads a JSON config file under rootDir/files that lists candidate plugin names in "main_info"
 * and holds per-plugin "4_<name>_version" and "4_<name>_sign" values. findValidPlugin then checks
 * the newest candidate. The version must be above 6.5.4, native and dex paths must resolve, a
 * stored file's digest must match the RSA-decrypted signature, and the first 32 characters of its
 * zip comment must match the native library's digest. Candidates that fail are removed and the
 * next one is tried, up to two attempts. saveConfig writes the changed list back on every exit.
 */
package com.meituan.android.common.utils.mtguard;

import android.text.TextUtils;
import android.util.Base64;

import com.meituan.android.common.mtguard.MTGuardRuntime;
import com.meituan.android.common.utils.mtguard.MTGLog.MTGuardLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.spec.RSAPublicKeySpec;
import java.util.Arrays;
import java.util.zip.ZipFile;

import javax.crypto.Cipher;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CacheManager {

    final static String NAME_CONF = "";

    /**
     * Base directory that every config and plugin path is built from; it stays null when the
     * constructor gets an empty string.
     */
    public String rootDir;
    /**
     * Whole parsed config file; null if it was never loaded or could not be read.
     */
    public JSONObject configJson;
    /**
     * Ordered plugin names; findValidPlugin always takes the last element as the current
     * candidate.
     */
    public JSONArray mainInfo;

    public CacheManager(String mRootDir) {
        // With an empty directory nothing is loaded, so configJson and mainInfo stay null and
        // findValidPlugin returns null.
        if (!TextUtils.isEmpty(mRootDir)) {
            rootDir = mRootDir;
            readConfig();
        }
    }

    /**
     * Undoes a Base64 encoding, then applies the raw RSA public-key operation with exponent
     * 0x10001 and no padding. Any failure is logged and gives "".
     */
    public static String rsaDecrypt(String str) {
        try {
            int total;
            if (TextUtils.isEmpty(str)) {
                return "";
            }
            byte[] buf = Base64.decode(str, Base64.DEFAULT);
            BigInteger m = new BigInteger("", 16);
            BigInteger e = new BigInteger("10001", 16);
            RSAPublicKeySpec keySpec = new RSAPublicKeySpec(m, e);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            PublicKey key = keyFactory.generatePublic(keySpec);
            Cipher cipher = Cipher.getInstance("RSA/ECB/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, key);
            byte[] clearByts = cipher.doFinal(buf);
            // Raw RSA output is left-padded with zero bytes, so they are skipped. For example, [0,
            // 0, 0x61, 0x62] gives total = 2, and the text decodes to "ab".
            total = 0;
            while (total < clearByts.length) {
                if (clearByts[total] != 0) {
                    break;
                }
                total++;
            }
            byte[] finalByte = Arrays.copyOfRange(clearByts, total, clearByts.length -
                    0);

            return new String(finalByte, "UTF-8");
        } catch (Throwable t) {
            MTGuardLog.setErrorLogan(t);
        }
        return "";
    }

    /**
     * Parses an optional leading '-' followed by digits and stops at the first non-digit. For
     * example, "12rc" gives 12, "-3" gives -3, and "" or "abc" give 0.
     */
    public static int parseVersionPart(String str) {
        if (TextUtils.isEmpty(str)) {
            return 0;
        }
        int idx = 0;
        int result = 0;
        boolean isNegativeOrPositive = false;
        if (str.charAt(0) == '-') {
            isNegativeOrPositive = true;
            idx++;
        }
        while (idx < str.length()) {
            char c = str.charAt(idx);
            if (Character.isDigit(c)) {
                result = result * 10 + Character.getNumericValue(c);
                idx++;
            } else {
                break;
            }
        }
        return isNegativeOrPositive ? -result : result;
    }

    /**
     * Streams the file through the digest in 1024-byte chunks and renders each digest byte as
     * text. A missing file or any other error is logged and returns "".
     */
    public static String fileMd5(File file) {
        try {
            MessageDigest digest = MessageDigest.getInstance("");
            InputStream is = new FileInputStream(file);
            byte[] buffer = new byte[1024];
            int read;
            while ((read = is.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
            is.close();

            byte[] md5sum = digest.digest();
            StringBuilder result = new StringBuilder();
            for (byte b : md5sum) {
                // The mask 0xff turns the signed byte into 0..255 before formatting.
                result.append(String.format("", b & 0xff));
            }
            return result.toString();
        } catch (Throwable t) {
            MTGuardLog.setErrorLogan(t);
        }
        return "";
    }

    /**
     * Leaves the fields untouched on a missing file or failure. If "main_info" fails to parse,
     * configJson can be set while mainInfo stays null.
     */
    private void readConfig() {
        if (TextUtils.isEmpty(rootDir)) {
            return;
        }

        try {
            String confPath = rootDir + File.separator + "files" + File.separator + NAME_CONF;
            File file = new File(confPath);
            if (file.exists()) {
                FileInputStream fis = new FileInputStream(file);
                // The buffer is sized from available() and filled by a single read, then decoded
                // with the platform default charset.
                byte[] buffer = new byte[fis.available()];
                fis.read(buffer);
                configJson = new JSONObject(new String(buffer));
                // "main_info" holds the array as JSON text inside a string, not as a nested array,
                // so it is parsed separately.
                String mainInfoStr = configJson.optString("main_info");
                if (!TextUtils.isEmpty(mainInfoStr)) {
                    mainInfo = new JSONArray(mainInfoStr);
                }
            }
        } catch (Throwable t) {
            MTGuardLog.setErrorLogan(t);
        }
    }


    public final void saveConfig() {
        // Writes only when both were loaded, so a failed or skipped load never overwrites the file
        // with partial data.
        if (configJson != null && mainInfo != null) {
            FileWriter wrt = null;
            try {
                String confPath = rootDir + File.separator + "files" + File.separator + NAME_CONF;
                // Stores the array back as a string so that readConfig's separate parse
                // round-trips.
                configJson.put("main_info", mainInfo.toString());
                wrt = new FileWriter(confPath);
                wrt.write(configJson.toString());
            } catch (Throwable t) {
                MTGuardLog.setErrorLogan(t);
            } finally {
                if (wrt != null) {
                    try {
                        wrt.close();
                    } catch (Throwable t) {
                        MTGuardLog.setErrorLogan(t);
                    }
                }
            }
        }
    }

    /**
     * Each pass tests the last name in mainInfo and removes it on failure, so the second pass sees
     * the entry before it. For example, with ["a","b"], if "b" fails and "a" passes, the result is
     * index 1 and name "a", and ["a"] is saved. It returns null when the list is empty or both
     * attempts fail.
     */
    public final CheckResult findValidPlugin() {
        String plugin_dir = rootDir;
        CheckResult cr;
        try {
            for (int loopCount = 0; loopCount < 2; loopCount++) {
                String plugins = "";
                if (mainInfo != null && mainInfo.length() > 0) {
                    try {
                        plugins = mainInfo.getString(mainInfo.length() - 1);
                    } catch (Exception e) {
                        MTGuardLog.setErrorLogan(e);
                    }
                }
                // An empty or missing list ends the search; saving keeps any removal made in an
                // earlier pass.
                if (TextUtils.isEmpty(plugins)) {
                    saveConfig();
                    return null;
                }
                String plugin_version = "";
                boolean valid = false;
                String tmp = "4_" + plugins + "_version";
                if (configJson != null) {
                    try {
                        plugin_version = configJson.getString(tmp);
                    } catch (Throwable t) {
                        MTGuardLog.setErrorLogan(t);
                    }
                }
                // 仅当插件版本高于 6.5.4 时才继续校验
                try {
                    if (!TextUtils.isEmpty(plugin_version) || !TextUtils.isEmpty("6.5.4")) {
                        // A candidate with no stored version is never valid.
                        if (TextUtils.isEmpty(plugin_version)) {
                            valid = false;
                        } else if (!(TextUtils.isEmpty("6.5.4"))) {
                            String[] pv = plugin_version.split("\\.");
                            String[] gv = "6.5.4".split("\\.");
                            int pLen = pv.length, gLen = gv.length;
                            int minLen = gLen > pLen ? pLen : gLen;
                            boolean decided = false;
                            for (int i = 0; i < minLen; i++) {
                                String p = pv[i], g = gv[i];
                                int pvp = parseVersionPart(p);
                                int vgp = parseVersionPart(g);
                                if (pvp != vgp) {
                                    valid = pvp > vgp;
                                    decided = true;
                                    break;
                                }
                            }
                            if (!decided) {
                                valid = pLen > gLen;
                            }
                        } else {
                            valid = true;
                        }
                    }
                } catch (Throwable t) {
                    // An error during comparison rejects the candidate rather than accepting it.
                    MTGuardLog.setErrorLogan(t);
                    valid = false;
                }
                if (valid) {
                    String bit64 = MTGuardRuntime.is64Bit() ? "64" : "32";
                    String realSoPath = MTGuardRuntime.getRealSoPath(plugin_dir, bit64, plugins);
                    String realDexPath = MTGuardRuntime.getRealDexPath(plugin_dir, MTGuardRuntime.is64Bit() ? "" : "", plugins);
                    // Both the native library and the dex for the current ABI must resolve through
                    // MTGuardRuntime before any file checks run.
                    valid = (!TextUtils.isEmpty(realSoPath) && !TextUtils.isEmpty(realDexPath));
                    if(valid){
                        String typeDir = MTGuardRuntime.is64Bit() ? "64" : "32";
                        // get file
                        String filePath = plugin_dir + File.separator + "files" + File.separator + "cips" + File.separator + "common" + File.separator + "" +
                                File.separator + "" + File.separator + "" + File.separator + typeDir + File.separator + plugins + "";
                        // A per-ABI file under files/cips/common named after the plugin; if it is
                        // missing, the candidate is rejected.
                        File apkFile = new File(filePath);
                        if (apkFile.exists()) {
                            String cachedSign = "";
                            String signKey = "4_" + plugins + "_sign";
                            if (configJson != null) {
                                try {
                                    // A missing sign key leaves cachedSign empty, which rsaDecrypt
                                    // turns into "".
                                    cachedSign = configJson.getString(signKey);
                                } catch (Throwable t) {
                                    MTGuardLog.setErrorLogan(t);
                                    cachedSign = "";
                                }
                            }
                            String sign = rsaDecrypt(cachedSign);

                            String md5 = fileMd5(apkFile);
                            String apkComment = "";
                            // The stored file's digest must equal the decrypted signature before
                            // its zip comment is trusted.
                            if (md5.equals(sign)) {
                                try {
                                    ZipFile zipFile = new ZipFile(apkFile);
                                    apkComment = zipFile.getComment();
                                    zipFile.close();
                                } catch (Throwable t) {
                                    MTGuardLog.setErrorLogan(t);
                                }
                                // The first 32 characters of the zip comment carry the expected
                                // digest of the native library. A comment that is shorter or could
                                // not be read rejects the candidate.
                                if (!TextUtils.isEmpty(apkComment) && apkComment.length() >= 32) {
                                    String soCmp = apkComment.substring(0, 32);
                                    // typeDir equals bit64, so this resolves the same library path
                                    // that was checked above.
                                    String realSoPath2 = MTGuardRuntime.getRealSoPath(plugin_dir, typeDir, plugins);
                                    File soFile = new File(realSoPath2);
                                    if (soFile.exists()) {
                                        String soMd5 = fileMd5(soFile);
                                        if (!TextUtils.isEmpty(soMd5)) {
                                            valid = soMd5.equals(soCmp);
                                        } else {
                                            valid = false;
                                        }
                                    } else {
                                        valid = false;
                                    }
                                } else {
                                    valid = false;
                                }
                            } else {
                                valid = false;
                            }
                        } else {
                            valid = false;
                        }
                    } else {
                        valid = false;
                    }
                }
                if (valid) {
                    // Saving here persists a removal made in the first pass before the accepted
                    // candidate is returned.
                    saveConfig();
                    cr = new CheckResult();
                    cr.index = loopCount;
                    cr.name = plugins;
                    return cr;
                } else {
                    // Removing the entry shifts the next candidate to the end of the list for the
                    // following pass.
                    removeEntry(plugins);
                }
            }
            // Both attempts failed; the shortened list is still persisted.
            saveConfig();
            return null;
        } catch (Throwable t) {
            MTGuardLog.setErrorLogan(t);
            // Unexpected errors still save the list, so removals already made are kept.
            saveConfig();
            return null;
        }
    }

    // 删除某一项
    public final void removeEntry(String entry) {
        // Removes only the first matching name. An empty entry or a missing array is a no-op, and
        // errors are logged.
        try {
            if (TextUtils.isEmpty(entry) || mainInfo == null) {
                return;
            }
            if (mainInfo.length() > 0) {
                for (int i = 0; i < mainInfo.length(); i++) {
                    if (entry.equals(mainInfo.getString(i))) {
                        mainInfo.remove(i);
                        break;
                    }
                }
            }
        } catch (Throwable t) {
            MTGuardLog.setErrorLogan(t);
        }
    }

}
