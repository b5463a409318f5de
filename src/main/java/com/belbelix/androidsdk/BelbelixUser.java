package com.belbelix.androidsdk;

import java.util.Calendar;

/**
 * Static class for User-related data
 */
public class BelbelixUser {

    /**
     * These are process-wide static values shared by every request. Null means "not provided".
     */
    private static Gender gender = null;
    private static Integer yearOfBirth = null;

    /**
     * static function for setting the gender of the device user
     *
     * @param gender {@link Gender}
     */
    public static void setGender(Gender gender) {
        BelbelixUser.gender = gender;
    }

    /**
     * Static function for returning the provided user gender
     *
     * @return the user gender {@link Gender}
     */
    public static Gender getGender() {
        return BelbelixUser.gender;
    }

    /**
     * Static function for setting the year of birth of the device user
     *
     * @param year the year of birth
     */
    public static void setYearOfBirth(Integer year) {
        BelbelixUser.yearOfBirth = year;
    }

    /**
     * Static function for setting the age of the device user
     *
     * @param age the age
     */
    public static void setAge(Integer age) {
        // Age is turned into a year using the current calendar year: year Y with age 30 stores Y -
        // 30. A null age throws when unboxed.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        setYearOfBirth(year - age);
    }

    /**
     * Static function for returning the provided user year of birth
     *
     * @return the user year of birth
     */
    public static Integer getYearOfBirth() {
        return BelbelixUser.yearOfBirth;
    }

    /**
     * Specifies the gender of the user.
     */
    public enum Gender {
        /**
         * Male.
         */
        MALE("M"),
        /**
         * Female.
         */
        FEMALE("F"),
        /**
         * Other.
         */
        OTHER("O");

        private final String text;

        Gender(final String text) {
            this.text = text;
        }

        /**
         * The request JSON carries this one-letter code, for example "M".
         */
        @Override
        public String toString() {
            return text;
        }
    }
}
