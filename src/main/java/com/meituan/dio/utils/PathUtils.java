/*
 * Normalizes and joins file paths as strings with the platform separator, without touching the
 * disk. normalize strips trailing separators, collapses repeated ones and resolves . and ..
 * segments, keeping leading .. segments it cannot resolve; join glues a base and a child, letting
 * an absolute child replace the base. The constants are the separator patterns normalize searches
 * for.
 */
package com.meituan.dio.utils;

import com.meituan.android.soloader.StringUtils;

import java.io.File;

public abstract class PathUtils {
    public static final String DOUBLE_SEPARATOR;
    public static final String SEP_DOT_SEP;
    public static final String DOT_SLASH;
    public static final String SLASH_DOT;
    public static final String SLASH_DOUBLE_DOT_SLASH;
    public static final String DOUBLE_DOT_SLASH;
    public static final String SLASH_DOUBLE_DOT;

    static {
        DOUBLE_SEPARATOR = new StringBuilder().append(File.separator).append(File.separator).toString();
        SEP_DOT_SEP = new StringBuilder().append(File.separator).append(".").append(File.separator).toString();
        DOT_SLASH = new StringBuilder().append(".").append(File.separator).toString();
        SLASH_DOT = new StringBuilder().append(File.separator).append(".").toString();
        SLASH_DOUBLE_DOT_SLASH = new StringBuilder().append(File.separator).append("..").append(File.separator).toString();
        DOUBLE_DOT_SLASH = new StringBuilder().append("..").append(File.separator).toString();
        SLASH_DOUBLE_DOT = new StringBuilder().append(File.separator).append("..").toString();
    }

    /**
     * Example: a//b/./c/../d/ becomes a/b/d, ./x becomes x and . becomes empty. A first scan
     * decides whether any . or .. segment needs work; if none, only a leading ./ is dropped.
     */
    public static String normalize(String path) {
        if (path == null) {
            return null;
        }
        if (path.isEmpty()) {
            return "";
        }
        String stripTrailingSeparators = stripTrailingSeparators(path);
        while (stripTrailingSeparators.contains(DOUBLE_SEPARATOR)) {
            stripTrailingSeparators = stripTrailingSeparators.replace(DOUBLE_SEPARATOR, File.separator);
        }
        int length = stripTrailingSeparators.length();
        int indexOf = stripTrailingSeparators.indexOf(File.separatorChar, 0);
        if (indexOf < 0) {
            if (length == 1 && stripTrailingSeparators.charAt(0) == '.') {
                return "";
            }
            return stripTrailingSeparators;
        }
        // leading ".." segments cannot be resolved and are kept
        boolean z2 = indexOf == 2 && stripTrailingSeparators.charAt(0) == '.' && stripTrailingSeparators.charAt(1) == '.';
        // skip is the length of a leading ./, removed before any further work.
        int skip = (indexOf == 1 && stripTrailingSeparators.charAt(0) == '.') ? indexOf + 1 : 0;
        boolean z;
        // look for a "." or ".." segment that needs resolving
        while (true) {
            int indexOf2 = stripTrailingSeparators.indexOf(File.separatorChar, indexOf + 1);
            if (indexOf2 < 0) {
                // The last segment is checked here: a trailing . always needs work, a trailing ..
                // only when it is not part of the leading .. run.
                z = indexOf == length - 2 && stripTrailingSeparators.charAt(indexOf + 1) == '.';
                if (indexOf == length - 3 && stripTrailingSeparators.charAt(indexOf + 1) == '.' && stripTrailingSeparators.charAt(indexOf + 2) == '.') {
                    z = !z2;
                }
                break;
            }
            int segment = indexOf2 - indexOf;
            if (segment != 2 || stripTrailingSeparators.charAt(indexOf + 1) != '.') {
                if (segment != 3 || stripTrailingSeparators.charAt(indexOf + 1) != '.' || stripTrailingSeparators.charAt(indexOf + 2) != '.') {
                    z2 = false;
                    indexOf = indexOf2;
                    continue;
                }
                // A .. still inside the leading run, as in ../../x, is left alone.
                if (z2) {
                    indexOf = indexOf2;
                    continue;
                }
            }
            z = true;
            break;
        }
        if (!z) {
            return stripTrailingSeparators(skip != 0 ? stripTrailingSeparators.substring(skip) : stripTrailingSeparators);
        }
        String str = stripTrailingSeparators;
        if (skip > 0) {
            str = str.substring(skip);
        }
        int dotIndex;
        while ((dotIndex = str.indexOf(SEP_DOT_SEP, 0)) >= 0) {
            // Removes the ./ of each /./, leaving one separator: a/./b becomes a/b.
            str = new StringBuilder().append(str.substring(0, dotIndex)).append(str.substring(dotIndex + 2)).toString();
        }
        while (str.startsWith(DOT_SLASH)) {
            str = str.substring(2);
        }
        while (str.endsWith(SLASH_DOT)) {
            // Dropping only the dot leaves a trailing separator, which the final strip removes.
            str = str.substring(0, str.length() - 1);
        }
        if (str.length() == 1 && str.charAt(0) == '.') {
            return "";
        }
        int pos;
        // The search starts after a leading ../, which has no segment before it to remove.
        if (str.startsWith(DOUBLE_DOT_SLASH)) {
            pos = 3;
        } else {
            pos = 0;
        }
        // remove each "/../" together with the segment before it
        while (true) {
            pos = str.indexOf(SLASH_DOUBLE_DOT_SLASH, pos);
            if (pos < 0) {
                break;
            }
            int lastIndexOf = str.lastIndexOf(File.separatorChar, pos - 1);
            // With no separator before it, the segment before is the first one: a/../b becomes b,
            // /../x becomes /x, and a leading ../../ is kept.
            if (lastIndexOf < 0) {
                if (pos == 0) {
                    str = str.substring(pos + 3);
                    continue;
                }
                if (pos != 2 || str.charAt(pos - 1) != '.' || str.charAt(pos - 2) != '.') {
                    str = str.substring(pos + 4);
                    pos = 0;
                    continue;
                }
            } else if (pos - lastIndexOf != 3 || str.charAt(pos - 1) != '.' || str.charAt(pos - 2) != '.') {
                str = new StringBuilder().append(str.substring(0, lastIndexOf)).append(str.substring(pos + 3)).toString();
                pos = lastIndexOf;
                continue;
            }
            pos += 3;
        }
        // resolve a trailing "/.."
        while (str.endsWith(SLASH_DOUBLE_DOT)) {
            int length1 = str.length();
            int parentEnd = length1 - 3;
            // /.. collapses to the root separator.
            if (parentEnd == 0) {
                return File.separator;
            }
            int lastChar = length1 - 4;
            int lastIndexOf = str.lastIndexOf(File.separatorChar, lastChar);
            // a/.. becomes empty, while ../.. is kept.
            if (lastIndexOf < 0) {
                if (parentEnd == 2 && str.charAt(lastChar) == '.' && str.charAt(lastChar - 1) == '.') {
                    break;
                }
                str = "";
                continue;
            }
            // A preceding .. segment ends the loop; otherwise the last two segments are dropped,
            // so a/b/.. becomes a.
            if (parentEnd - lastIndexOf == 3 && str.charAt(lastChar) == '.' && str.charAt(lastChar - 1) == '.') {
                break;
            }
            str = new StringBuilder().append(str.substring(0, lastIndexOf)).append(str.substring(length1)).toString();
        }
        return stripTrailingSeparators(str);
    }

    /**
     * Removes every trailing separator, so / alone becomes empty.
     */
    public static String stripTrailingSeparators(String path) {
        if (path == null) {
            return null;
        }
        while (path.length() > 0 && path.charAt(path.length() - 1) == File.separatorChar) {
            path = path.substring(0, path.length() - 1);
        }
        return path;
    }

    /**
     * An empty child returns the base without trailing separators; a child starting with a
     * separator, or an empty base, returns the child alone; otherwise exactly one separator joins
     * them, so join(a/b/, c/) gives a/b/c.
     */
    public static String join(String base, String child) {
        if (StringUtils.isEmpty(child)) {
            return stripTrailingSeparators(base);
        }
        if (!StringUtils.isEmpty(base) && child.charAt(0) != File.separatorChar) {
            if (!base.endsWith(File.separator)) {
                base = base + File.separator;
            }
            return base + stripTrailingSeparators(child);
        }
        return stripTrailingSeparators(child);
    }
}
