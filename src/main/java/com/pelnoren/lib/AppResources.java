/*
 * Gathers this package's generated R ids into two nested classes so library code can read them by
 * role: array resources under StringResourceIds and drawables under DrawableResourceIds.
 */
package com.pelnoren.lib;

/**
 * Resource ids that the library reads by purpose.
 */
public class AppResources {

    public static class StringResourceIds {
        /**
         * Each constant holds the R value itself, so renaming or removing a resource stops this
         * class from compiling.
         */
        public static final int PROBE_LOG_TYPE = R.array.probe_log_type;
        public static final int receive_error_code = R.array.receive_error_code;
        public static final int receive_error_msg = R.array.receive_error_msg;
        public static final int push_error_code = R.array.push_error_code;
        public static final int push_error_msg = R.array.push_error_msg;
        public static final int STU_NEWS = R.array.stu_news;
        public static final int STU_SHARE_COACH = R.array.stu_share_coach;
        public static final int STU_SHARE_FIVE_STAR_COACH = R.array.stu_share_five_star_coach;
        public static final int STU_SHARE_APP = R.array.stu_share_app;
    }

    public static class DrawableResourceIds {
        public static final int ic_head_default = R.drawable.ic_head_default;
        public static final int ic_news_default = R.drawable.ic_news_default;
    }
}
