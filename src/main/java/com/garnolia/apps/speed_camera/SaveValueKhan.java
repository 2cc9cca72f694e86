package com.garnolia.apps.speed_camera;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Thin wrapper over one private preferences file. Every setter writes with commit(), so the value
 * is on disk when the setter returns, and the calling thread blocks until then.
 */
public class SaveValueKhan {
    private SharedPreferences pref;
    private SharedPreferences.Editor editor;
    //Keys for alarm, stop by user and speed warning.
    private static final String KEY_ALARM = "alarmKey";
    /**
     * These key strings are what is stored on disk. Renaming one makes earlier saved values
     * unreachable, and its getter then returns its default.
     */
    private static final String KEY_STOP_BY_USER = "stopBytheUser";
    private static final String KEY_WARNING = "warningOnOff";
    private static final String KEY_WARNING_LIMIT = "warningLimit";
    //Default speed warning limit
    private static final int DEFAULT_WARNING_LIMIT = 100;
    /**
     * Keys for the last weather result. Text values read back as NOT_FOUND until one has been
     * saved.
     */
    private final String CITY = "city", COUNTRY = "country", HUMIDITY = "humidity";
    private final String PRESSURE = "pressure", TEMP = "temp", TIME = "time";
    private String SUN_RISE = "sunrise", SUN_SET = "sunset", ID = "ID", DEC = "decription";
    private String NOT_FOUND = "---";

    private final String PASTLATITUDE="pastLatitude";
    private final String PASTLONGITUDE="pastLongitude";
    private final String PASTDESTATION="pastDestation";
    private final String CAMERASPEEDLIMIT="cameraspeedlimit";
    //Initializing shared preference.
    public SaveValueKhan(Context context) {
        //Initializing SharedPreference and it's editor
        pref = context.getSharedPreferences("SpeedoMeterPro", Context.MODE_PRIVATE);
        // One editor is reused for every write. Each put is committed at once, so no change is
        // left pending between calls.
        editor = pref.edit();
    }
    //Set the warning switch state. If checked is true else false.
    public void setWarning(boolean checked) {
        editor.putBoolean(KEY_WARNING, checked).commit();
    }
    //Getting the state of the warning switch.
    public boolean getWarning() {
        //False means no warning and true means warning
        return pref.getBoolean(KEY_WARNING, false);
    }
    //Setting the value entered by the user.
    public void setWarningLimit(int value) {
        editor.putInt(KEY_WARNING_LIMIT, value).commit();
    }
    //Getting the warning limit; if the user never entered one, the default is returned.
    public int getWarningLimit() {
        //100 is the default limit. which is used if user didn't enter any value.
        return pref.getInt(KEY_WARNING_LIMIT, DEFAULT_WARNING_LIMIT);
    }
    //Saving whether the alarm is on.
    public void SetAlarmOn(boolean value) {
        editor.putBoolean(KEY_ALARM, value).commit();
    }
    //Getting value of alarm
    public boolean getAlarmOn() {
        return pref.getBoolean(KEY_ALARM, false);
    }

    //Saving whether the user stopped it.
    public void setStopByUser(boolean value) {
        editor.putBoolean(KEY_STOP_BY_USER, value).commit();
    }
    //Getting the value of above method
    public boolean getStopByUser() {

        return pref.getBoolean(KEY_STOP_BY_USER, false);
    }

    public String getCITY() {
        return pref.getString(CITY, NOT_FOUND);
    }

    public void setCITY(String CITY) {
        editor.putString(this.CITY, CITY).commit();
    }

    public String getCOUNTRY() {
        return pref.getString(COUNTRY, NOT_FOUND);
    }

    public void setCOUNTRY(String COUNTRY) {
        editor.putString(this.COUNTRY, COUNTRY).commit();
    }

    public String getHUMIDITY() {
        return pref.getString(HUMIDITY, NOT_FOUND);
    }

    public void setHUMIDITY(String HUMIDITY) {
        editor.putString(this.HUMIDITY, HUMIDITY).commit();
    }

    public String getPRESSURE() {
        return pref.getString(PRESSURE, NOT_FOUND);
    }

    public void setPRESSURE(String PRESSURE) {
        editor.putString(this.PRESSURE, PRESSURE).commit();
    }

    public String getTEMP() {
        return pref.getString(TEMP, NOT_FOUND);
    }

    public void setTEMP(String TEMP) {
        editor.putString(this.TEMP, TEMP).commit();
    }

    public String getTIME() {
        return pref.getString(TIME, NOT_FOUND);
    }

    public void setTIME(String TIME) {
        editor.putString(this.TIME, TIME).commit();
    }

    /**
     * WeatherKhan stores sunrise and sunset in milliseconds. 0 means nothing has been saved yet.
     */
    public long getSUN_RISE() {
        return pref.getLong(SUN_RISE, 0);
    }

    public void setSUN_RISE(long SUN_RISE) {
        editor.putLong(this.SUN_RISE, SUN_RISE).commit();
    }

    public long getSUN_SET() {
        return pref.getLong(SUN_SET, 0);
    }

    public void setSUN_SET(long SUN_SET) {
        editor.putLong(this.SUN_SET, SUN_SET).commit();
    }

    /**
     * 0 means no weather id has been saved; WeatherKhan skips drawing the icon in that case.
     */
    public int getID() {
        return pref.getInt(ID, 0);
    }

    public void setID(int ID) {
        editor.putInt(this.ID, ID).commit();
    }

    public String getDEC() {
        return pref.getString(DEC, NOT_FOUND);
    }

    public void setDEC(String dec) {
        editor.putString(DEC, dec).commit();
    }


    /**
     * Coordinates are kept as long, not double. Both read back as 0 when nothing has been saved.
     */
    public void setPASTLATITUDE(long lat) {
        editor.putLong(PASTLATITUDE, lat).commit();
    }
    public void setPASTLONGITUDE(long longitude) {
        editor.putLong(PASTLONGITUDE,longitude).commit();
    }
    public void setPASTDESTATION(String destation) {
        editor.putString(PASTDESTATION,destation).commit();
    }

    public void setCAMERASPEEDLIMIT(int value){
        editor.putInt(CAMERASPEEDLIMIT,value).commit();
    }

    public long getPastLatitude() {
        return pref.getLong(PASTLATITUDE, 0);
    }
    public long getPastLongitude() {
        return pref.getLong(PASTLONGITUDE, 0);
    }
    /**
     * This falls back to an empty string, not NOT_FOUND like the weather fields.
     */
    public String getPastDestation() {
        return pref.getString(PASTDESTATION, "");
    }

    /**
     * -1 marks that no camera speed limit has been saved, so callers must treat it as unset rather
     * than as a limit.
     */
    public int getCAMERASPEEDLIMIT() {
        return pref.getInt(CAMERASPEEDLIMIT, -1);
    }
}
