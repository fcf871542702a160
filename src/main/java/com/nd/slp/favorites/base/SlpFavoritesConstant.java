/*
 * String constants for report types, exam statuses, favorite types and physical-health score
 * levels and types, grouped in nested interfaces and final classes whose constructors do nothing.
 * Several groups share literal values, so the same string can be compared across groups.
 */
package com.nd.slp.favorites.base;

public class SlpFavoritesConstant {
    public SlpFavoritesConstant() {
    }

    /**
     * These three values are the same strings as the first three in FavoriteType, so a report type
     * string also matches the favorite type of the same name.
     */
    public interface ReportType {
        String UNITTEST = "UNITTEST";
        String DAILYTEST = "DAILYTEST";
        String TERMTEST = "TERMTEST";
    }

    public interface ExamStatus {
        String REPORT_COMPLETED = "ReportCompleted";
        String SUBMIT = "Submit";
        String READY = "Ready";
        String UNJOIN_AND_FINISHED = "UnjoinAndFinished";
    }

    /**
     * This is the widest set of type strings here; PHYSICAL_HEALTH_COUNTRY,
     * PHYSICAL_HEALTH_BRACELET and MOTOR_FUNCTION also appear as values in FavPhysicalHealthsType.
     */
    public interface FavoriteType {
        String UNITTEST = "UNITTEST";
        String DAILYTEST = "DAILYTEST";
        String TERMTEST = "TERMTEST";
        String QOMTEST = "QOMTEST";
        String MASTER = "MASTER";
        String RESOURCE = "RESOURCE";
        String FAQ_ANSWER = "FAQ_ANSWER";
        String PHYSICAL_HEALTH_BRACELET = "PHYSICAL_HEALTH_BRACELET";
        String PHYSICAL_HEALTH_COUNTRY = "PHYSICAL_HEALTH_COUNTRY";
        String MOTOR_FUNCTION = "MOTOR_FUNCTION";
    }

    public static final class FavPhysicalHealthsScoreLevel {
        public static final String NOT_UP = "not_up";
        public static final String UP = "up";
        public static final String GOOD = "good";
        public static final String OUTSTANDING = "outstanding";

        public FavPhysicalHealthsScoreLevel() {
        }
    }

    /**
     * COUNTRY, BRACELET and MOTOR_FUNCTION hold the same strings as the matching FavoriteType
     * constants, so either group can be used when comparing them.
     */
    public static final class FavPhysicalHealthsType {
        public static final String COUNTRY = "PHYSICAL_HEALTH_COUNTRY";
        public static final String BRACELET = "PHYSICAL_HEALTH_BRACELET";
        public static final String MOTOR_FUNCTION = "MOTOR_FUNCTION";
        public static final String ALL = "";

        public FavPhysicalHealthsType() {
        }
    }
}
