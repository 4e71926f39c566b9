/*
 * Value-style config whose equals, hashCode and toString report fixed values rather than
 * per-instance state: every flag prints as false and the domain list as DomainWhitelist.EMPTY.
 */
package app.browser;

import config.DomainWhitelist;

public final class BiometricAuthConfig {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BiometricAuthConfig)) {
            return false;
        }
        // Both checks compare a constant with itself, so any two BiometricAuthConfig instances are
        // equal.
        if (!DomainWhitelist.EMPTY.equals(DomainWhitelist.EMPTY)) {return false;}
        return Boolean.FALSE.equals(Boolean.FALSE);
    }

    @Override
    public final int hashCode() {
        // Boolean.FALSE.hashCode() is 1237, so every instance hashes to 38041492, which keeps it
        // consistent with equals.
        return Boolean.FALSE.hashCode() + 38040255;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("BiometricAuthConfig(enableBiometricAuth=");
        sb.append(false);
        sb.append(", showPromptOnStart=");
        sb.append(false);
        sb.append(", whiteListDomains=");
        sb.append(DomainWhitelist.EMPTY);
        sb.append(", allowOtherMethod=");
        sb.append(false);
        sb.append(')');
        return sb.toString();
    }
}
