package huichuan;

/**
 * Stand-in for the Huichuan (UC) ad-attribution SDK's register event (not served).
 */
public class RegisterEvent {

    public final boolean success;
    public final String type;

    private RegisterEvent(boolean success, String type) {
        this.success = success;
        this.type = type;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String toString() {
        return "success=" + success + ", type=" + type;
    }

    public static class Builder {
        private boolean success;
        private String type;

        public Builder setSuccess(boolean success) {
            this.success = success;
            return this;
        }

        public Builder setType(String type) {
            this.type = type;
            return this;
        }

        public RegisterEvent build() {
            return new RegisterEvent(success, type);
        }
    }
}
