package com.jalratix.housekeeper.product.agency.presenters.base;

/**
 * Common supertype shared by every presenter in this package.
 */
public abstract class AbsPresenter
{
    /**
     * True when keyId stands whole in the joined key id string, not as part of a longer id.
     */
    protected static boolean containsKeyId(String keyIds, String keyId) {
        if (keyIds == null || keyId == null || keyId.isEmpty()) {
            return false;
        }
        int from = keyIds.indexOf(keyId);
        while (from >= 0) {
            int end = from + keyId.length();
            boolean startOk = from == 0 || !isKeyIdChar(keyIds.charAt(from - 1));
            boolean endOk = end == keyIds.length() || !isKeyIdChar(keyIds.charAt(end));
            if (startOk && endOk) {
                return true;
            }
            from = keyIds.indexOf(keyId, from + 1);
        }
        return false;
    }

    private static boolean isKeyIdChar(char c) {
        return Character.isLetterOrDigit(c) || c == '-' || c == '_';
    }
}
