/*
 * Keeps add-point form values and login/session values in one private SharedPreferences file,
 * named by Constants.TEMPORARY_STORE, through static getter and setter pairs. Every method looks
 * that file up again from the Context it is given and stores it in the shared static field, so no
 * setup call or call order is needed. Getters fall back to false, 0 or the empty string when a key
 * has never been written. Setters write one key, or two for the login info, and return what
 * commit() reports.
 */
package ding.Arbonaut.awf.eno.utils;

import android.content.Context;
import android.content.SharedPreferences;

import ding.Arbonaut.awf.eno.resources.Constants;

public class SharePreferenceUtils
{
    /**
     * Shared by every method, but each method reassigns it before reading it, so no method depends
     * on a value left by an earlier call or by another Context.
     */
    static SharedPreferences mPreferences;

    /**
     * Nothing needs creating, because all state lives in the preferences file and every method is
     * static.
     */
    public SharePreferenceUtils()
    {

    }

    /**
     * Reads back the flag written by setAddPointIsEdit; it reads false until that setter has
     * stored true.
     */
    public static boolean checkAddPointIsEdit(Context context)
    {
        mPreferences = context.getSharedPreferences(Constants.TEMPORARY_STORE, Context.MODE_PRIVATE);

        return mPreferences.getBoolean(Constants.IS_EDIT, false);
    }

    /**
     * commit() writes to storage before it returns. It returns true when the write succeeded and
     * false when it failed, and callers can check this result.
     */
    public static boolean setAddPointIsEdit(Context context, boolean isEdit)
    {
        mPreferences = context.getSharedPreferences(Constants.TEMPORARY_STORE, Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = mPreferences.edit();

        editor.putBoolean(Constants.IS_EDIT, isEdit);

        return editor.commit();
    }

    /**
     * A spinner option that was never saved reads as 0, the same value as an explicitly saved 0,
     * so the caller cannot tell those two cases apart.
     */
    public static int getAddPointMainSpinnerOption(Context context)
    {
        mPreferences = context.getSharedPreferences(Constants.TEMPORARY_STORE, Context.MODE_PRIVATE);

        return mPreferences.getInt(Constants.MAIN_SPINNER_OPTION, 0);
    }

    /**
     * The int is stored as given with no range check, so a caller that restores it must make sure
     * it still fits the choices available.
     */
    public static boolean setAddPointMainSpinnerOption(Context context, int option)
    {
        mPreferences = context.getSharedPreferences(Constants.TEMPORARY_STORE, Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = mPreferences.edit();

        editor.putInt(Constants.MAIN_SPINNER_OPTION, option);

        return editor.commit();
    }

    /**
     * Follows the same default-0 rule as the main spinner option, but under its own key, so the
     * two values are read and written independently.
     */
    public static int getAddPointSubSpinnerOption(Context context)
    {
        mPreferences = context.getSharedPreferences(Constants.TEMPORARY_STORE, Context.MODE_PRIVATE);

        return mPreferences.getInt(Constants.SUB_SPINNER_OPTION, 0);
    }

    public static boolean setAddPointSubSpinnerOption(Context context, int option)
    {
        mPreferences = context.getSharedPreferences(Constants.TEMPORARY_STORE, Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = mPreferences.edit();

        editor.putInt(Constants.SUB_SPINNER_OPTION, option);

        return editor.commit();
    }

    /**
     * The third spinner value uses its own key and the same default of 0.
     */
    public static int getAddPointVisibleSpinnerOption(Context context)
    {
        mPreferences = context.getSharedPreferences(Constants.TEMPORARY_STORE, Context.MODE_PRIVATE);

        return mPreferences.getInt(Constants.VISIBLE_SPINNER_OPTION, 0);
    }

    public static boolean setAddPointVisibleSpinnerOption(Context context, int option)
    {
        mPreferences = context.getSharedPreferences(Constants.TEMPORARY_STORE, Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = mPreferences.edit();

        editor.putInt(Constants.VISIBLE_SPINNER_OPTION, option);

        return editor.commit();
    }

    /**
     * Returns the empty string both when no title was saved and when an empty title was saved.
     */
    public static String getAddPointPhotoTitle(Context context)
    {
        mPreferences = context.getSharedPreferences(Constants.TEMPORARY_STORE, Context.MODE_PRIVATE);

        return mPreferences.getString(Constants.PHOTO_TITLE, "");
    }

    /**
     * Putting a null title removes the key, so a later getAddPointPhotoTitle returns the empty
     * string rather than null.
     */
    public static boolean setAddPointPhotoTitle(Context context, String title)
    {
        mPreferences = context.getSharedPreferences(Constants.TEMPORARY_STORE, Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = mPreferences.edit();

        editor.putString(Constants.PHOTO_TITLE, title);

        return editor.commit();
    }

    public static String getAddPointPhotoDescription(Context context)
    {
        mPreferences = context.getSharedPreferences(Constants.TEMPORARY_STORE, Context.MODE_PRIVATE);

        return mPreferences.getString(Constants.PHOTO_DESCRIPTION, "");
    }

    public static boolean setAddPointPhotoDescription(Context context, String description)
    {
        mPreferences = context.getSharedPreferences(Constants.TEMPORARY_STORE, Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = mPreferences.edit();

        editor.putString(Constants.PHOTO_DESCRIPTION, description);

        return editor.commit();
    }

    /**
     * The stored value is returned exactly as saved. It is not parsed or checked as a URL here.
     */
    public static String getAddPointPhotoURL(Context context)
    {
        mPreferences = context.getSharedPreferences(Constants.TEMPORARY_STORE, Context.MODE_PRIVATE);

        return mPreferences.getString(Constants.PHOTO_URL, "");
    }

    public static boolean setAddPointPhotoURL(Context context, String input)
    {
        mPreferences = context.getSharedPreferences(Constants.TEMPORARY_STORE, Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = mPreferences.edit();

        editor.putString(Constants.PHOTO_URL, input);

        return editor.commit();
    }

    /**
     * Both strings go into one editor and one commit(), so the name and password are saved
     * together or neither is saved.
     */
    public static boolean setUserLoginInfo(Context context, String username, String password)
    {
        mPreferences = context.getSharedPreferences(Constants.TEMPORARY_STORE, Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = mPreferences.edit();

        editor.putString(Constants.USER_NAME, username);

        editor.putString(Constants.PASSWORD, password);

        return editor.commit();
    }

    /**
     * Returns the name saved by setUserLoginInfo, or the empty string if nothing was saved.
     */
    public static String getUserLoginName(Context context)
    {
        mPreferences = context.getSharedPreferences(Constants.TEMPORARY_STORE, Context.MODE_PRIVATE);

        return mPreferences.getString(Constants.USER_NAME, "");
    }

    /**
     * Like the name, this falls back to the empty string, so a caller cannot tell an unsaved
     * password from an empty one.
     */
    public static String getUserLoginPassword(Context context)
    {
        mPreferences = context.getSharedPreferences(Constants.TEMPORARY_STORE, Context.MODE_PRIVATE);

        return mPreferences.getString(Constants.PASSWORD, "");
    }

    /**
     * Stored under the key Constants.RMCB, separately from the credentials; changing this flag
     * never clears the saved name or password.
     */
    public static boolean setRememberMeStatus(Context context, boolean status)
    {
        mPreferences = context.getSharedPreferences(Constants.TEMPORARY_STORE, Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = mPreferences.edit();

        editor.putBoolean(Constants.RMCB, status);

        return editor.commit();
    }

    public static boolean getRememberMeStatus(Context context)
    {
        mPreferences = context.getSharedPreferences(Constants.TEMPORARY_STORE, Context.MODE_PRIVATE);

        return mPreferences.getBoolean(Constants.RMCB, false);
    }

    /**
     * Independent of the remember-me flag and the stored credentials; each of these is written
     * only by its own setter.
     */
    public static boolean setLoginStatus(Context context, boolean status)
    {
        mPreferences = context.getSharedPreferences(Constants.TEMPORARY_STORE, Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = mPreferences.edit();

        editor.putBoolean(Constants.IS_LOGIN, status);

        return editor.commit();
    }

    /**
     * Reads false when no login status was ever saved.
     */
    public static boolean getLoginStatus(Context context)
    {
        mPreferences = context.getSharedPreferences(Constants.TEMPORARY_STORE, Context.MODE_PRIVATE);

        return mPreferences.getBoolean(Constants.IS_LOGIN, false);
    }

    /**
     * Returns the plain user id string, or the empty string if setUserId was never called.
     */
    public static String getUserId(Context context)
    {
        mPreferences = context.getSharedPreferences(Constants.TEMPORARY_STORE, Context.MODE_PRIVATE);

        return mPreferences.getString(Constants.USER_ID, "");
    }

    public static boolean setUserId(Context context, String input)
    {
        mPreferences = context.getSharedPreferences(Constants.TEMPORARY_STORE, Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = mPreferences.edit();

        editor.putString(Constants.USER_ID, input);

        return editor.commit();
    }

    /**
     * Kept under its own key; nothing here derives it from getUserId, so the two values change
     * only through their own setters.
     */
    public static String getEncryptedUserId(Context context)
    {
        mPreferences = context.getSharedPreferences(Constants.TEMPORARY_STORE, Context.MODE_PRIVATE);

        return mPreferences.getString(Constants.ENCRYPTED_USER_ID, "");
    }

    /**
     * Stores the string exactly as passed. This method does no encryption, so the caller must
     * supply the already-encrypted value.
     */
    public static boolean setEncryptedUserId(Context context, String input)
    {
        mPreferences = context.getSharedPreferences(Constants.TEMPORARY_STORE, Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = mPreferences.edit();

        editor.putString(Constants.ENCRYPTED_USER_ID, input);

        return editor.commit();
    }
}
