package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for Pangle's AdSlot: which ad unit a load asks for.
 */
public class AdSlot {
    final String codeId;

    private AdSlot(String codeId) {
        this.codeId = codeId;
    }

    public static class Builder {
        private String codeId;

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        public AdSlot build() {
            return new AdSlot(codeId);
        }
    }
}
