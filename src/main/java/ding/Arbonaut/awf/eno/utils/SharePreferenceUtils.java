package ding.Arbonaut.awf.eno.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharePreferenceUtils
{
    static SharedPreferences mPreferences;

    public SharePreferenceUtils()
    {

    }

    public static boolean checkAddPointIsEdit(Context context)
    {
        mPreferences = context.getSharedPreferences("awf_eno temporary store", Context.MODE_PRIVATE);

        return mPreferences.getBoolean("is edit", false);
    }

    public static boolean setAddPointIsEdit(Context context, boolean isEdit)
    {
        mPreferences = context.getSharedPreferences("awf_eno temporary store", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = mPreferences.edit();

        editor.putBoolean("is edit", isEdit);

        return editor.commit();
    }

    public static int getAddPointMainSpinnerOption(Context context)
    {
        mPreferences = context.getSharedPreferences("awf_eno temporary store", Context.MODE_PRIVATE);

        return mPreferences.getInt("main spinner option", 0);
    }

    public static boolean setAddPointMainSpinnerOption(Context context, int option)
    {
        mPreferences = context.getSharedPreferences("awf_eno temporary store", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = mPreferences.edit();

        editor.putInt("main spinner option", option);

        return editor.commit();
    }

    public static int getAddPointSubSpinnerOption(Context context)
    {
        mPreferences = context.getSharedPreferences("awf_eno temporary store", Context.MODE_PRIVATE);

        return mPreferences.getInt("sub spinner option", 0);
    }

    public static boolean setAddPointSubSpinnerOption(Context context, int option)
    {
        mPreferences = context.getSharedPreferences("awf_eno temporary store", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = mPreferences.edit();

        editor.putInt("sub spinner option", option);

        return editor.commit();
    }

    public static int getAddPointVisibleSpinnerOption(Context context)
    {
        mPreferences = context.getSharedPreferences("awf_eno temporary store", Context.MODE_PRIVATE);

        return mPreferences.getInt("visible spinner option", 0);
    }

    public static boolean setAddPointVisibleSpinnerOption(Context context, int option)
    {
        mPreferences = context.getSharedPreferences("awf_eno temporary store", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = mPreferences.edit();

        editor.putInt("visible spinner option", option);

        return editor.commit();
    }

    public static String getAddPointPhotoTitle(Context context)
    {
        mPreferences = context.getSharedPreferences("awf_eno temporary store", Context.MODE_PRIVATE);

        return mPreferences.getString("photo title", "");
    }

    public static boolean setAddPointPhotoTitle(Context context, String title)
    {
        mPreferences = context.getSharedPreferences("awf_eno temporary store", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = mPreferences.edit();

        editor.putString("photo title", title);

        return editor.commit();
    }

    public static String getAddPointPhotoDescription(Context context)
    {
        mPreferences = context.getSharedPreferences("awf_eno temporary store", Context.MODE_PRIVATE);

        return mPreferences.getString("photo description", "");
    }

    public static boolean setAddPointPhotoDescription(Context context, String description)
    {
        mPreferences = context.getSharedPreferences("awf_eno temporary store", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = mPreferences.edit();

        editor.putString("photo description", description);

        return editor.commit();
    }

    public static String getAddPointPhotoURL(Context context)
    {
        mPreferences = context.getSharedPreferences("awf_eno temporary store", Context.MODE_PRIVATE);

        return mPreferences.getString("photo url", "");
    }

    public static boolean setAddPointPhotoURL(Context context, String input)
    {
        mPreferences = context.getSharedPreferences("awf_eno temporary store", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = mPreferences.edit();

        editor.putString("photo url", input);

        return editor.commit();
    }

    public static boolean setUserLoginInfo(Context context, String username, String password)
    {
        mPreferences = context.getSharedPreferences("awf_eno temporary store", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = mPreferences.edit();

        editor.putString("username", username);

        editor.putString("password", password);

        return editor.commit();
    }

    public static String getUserLoginName(Context context)
    {
        mPreferences = context.getSharedPreferences("awf_eno temporary store", Context.MODE_PRIVATE);

        return mPreferences.getString("username", "");
    }

    public static String getUserLoginPassword(Context context)
    {
        mPreferences = context.getSharedPreferences("awf_eno temporary store", Context.MODE_PRIVATE);

        return mPreferences.getString("password", "");
    }

    public static boolean setRememberMeStatus(Context context, boolean status)
    {
        mPreferences = context.getSharedPreferences("awf_eno temporary store", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = mPreferences.edit();

        editor.putBoolean("remember me", status);

        return editor.commit();
    }

    public static boolean getRememberMeStatus(Context context)
    {
        mPreferences = context.getSharedPreferences("awf_eno temporary store", Context.MODE_PRIVATE);

        return mPreferences.getBoolean("remember me", false);
    }

    public static boolean setLoginStatus(Context context, boolean status)
    {
        mPreferences = context.getSharedPreferences("awf_eno temporary store", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = mPreferences.edit();

        editor.putBoolean("is login", status);

        return editor.commit();
    }

    public static boolean getLoginStatus(Context context)
    {
        mPreferences = context.getSharedPreferences("awf_eno temporary store", Context.MODE_PRIVATE);

        return mPreferences.getBoolean("is login", false);
    }

    public static String getUserId(Context context)
    {
        mPreferences = context.getSharedPreferences("awf_eno temporary store", Context.MODE_PRIVATE);

        return mPreferences.getString("user id", "");
    }

    public static boolean setUserId(Context context, String input)
    {
        mPreferences = context.getSharedPreferences("awf_eno temporary store", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = mPreferences.edit();

        editor.putString("user id", input);

        return editor.commit();
    }

    public static String getEncryptedUserId(Context context)
    {
        mPreferences = context.getSharedPreferences("awf_eno temporary store", Context.MODE_PRIVATE);

        return mPreferences.getString("encrypted user id", "");
    }

    public static boolean setEncryptedUserId(Context context, String input)
    {
        mPreferences = context.getSharedPreferences("awf_eno temporary store", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = mPreferences.edit();

        editor.putString("encrypted user id", input);

        return editor.commit();
    }
}
