// Stand-in for DateEntity of the WheelPicker date picker (AndroidPicker), served only from
// JitPack: a year, month and day, with only the members the app calls.
package com.github.gzuliyujiang.wheelpicker.entity;

import java.io.Serializable;

/** A calendar date: year, month (1-12) and day of month. */
public class DateEntity implements Serializable {
    private int year;
    private int month;
    private int day;

    public static DateEntity target(int year, int month, int day) {
        DateEntity entity = new DateEntity();
        entity.year = year;
        entity.month = month;
        entity.day = day;
        return entity;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }
}
