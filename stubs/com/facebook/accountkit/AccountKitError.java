// Stand-in for Account Kit's phone sign-in (a sign-in service, not rebuilt here): a failed
// sign-in; the stand-in's sign-in never fails.
package com.facebook.accountkit;

public class AccountKitError {
    public enum Type {
        /**
         * INTERNAL_ERROR is the only kind in this stub. Account Kit's Type enum also has kinds
         * such as network and server errors.
         */
        INTERNAL_ERROR("An internal error occurred");

        private final String message;

        Type(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }

    private final Type errorType;

    public AccountKitError(Type errorType) {
        this.errorType = errorType;
    }

    public Type getErrorType() {
        return errorType;
    }

    @Override
    public String toString() {
        return errorType + ": " + errorType.getMessage();
    }
}
