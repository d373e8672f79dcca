package com.kr.hsz.untils;

public final class R {

    private R() {

    }

    public static final class xml {
        public static final int util_code_provider_paths = 0x7f140005;

        private xml() {

        }
    }

}
