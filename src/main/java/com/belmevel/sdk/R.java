package com.belmevel.sdk;

public final class R
{
    public static final class string
    {
        public static final int app_name = 2131886290;

        public static final int gs_error = 2131887351;

        private string()
        {
        }
    }

    private R()
    {
    }
}
