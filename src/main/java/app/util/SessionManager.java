package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the logged-in family's session in the SharedPreferences "KCSMobiParents", with the school
 * host that every request after the host look-up is sent to.
 */
public class SessionManager {

    /** The central server that answers the school's host name: this machine's stub by default. */
    public static String centralServerUrl = "http://127.0.0.1:8080/";
    /** The school's host (its base URL, ending in "/"), as the central server answered it. */
    public static String schoolHost;
    public static boolean debugEnabled = false;

    public final SharedPreferences pref;
    public boolean cachedFlag = false;

    public SessionManager(Context context) {
        pref = context.getSharedPreferences("KCSMobiParents", Context.MODE_PRIVATE);
        // After a restart the host comes back from the saved session.
        if (schoolHost == null) {
            schoolHost = pref.getString("host", null);
        }
    }

    public void saveSession(String schoolCode, String schoolName, String schoolAddress, String schoolContact,
                            int familyID, int kidCount, int sesID, String password, String studentIDs,
                            String registrationIDs, String studentNames, String fatherName, String guardian,
                            String classes, String fatherCNIC, String fatherAddress, String fatherPhone,
                            String fatherFax, String fatherEmail, String fatherMobile1, String fatherMobile2,
                            String fatherOfficeAddress, String fatherOfficePhone, String fatherOfficeMobile1,
                            String fatherOfficeMobile2, String motherName, String motherCNIC, String motherPhone,
                            String motherEmail, String motherMobile1, String motherMobile2,
                            String motherOfficeAddress, String motherOfficePhone, String motherOfficeMobile1,
                            String motherOfficeMobile2) {
        // keys and values pair by index, so both arrays must keep the same length and order.
        // fatherEmail is saved under "email". The host is taken from schoolHost, so set that
        // before saving.
        String[] keys = {"schoolCode", "schoolName", "schoolAddress", "schoolContact", "familyID", "kidCount",
                "sesID", "password", "studentIDs", "registrationIDs", "studentNames", "fatherName", "guardian",
                "classes", "fatherCNIC", "fatherAddress", "fatherPhone", "fatherFax", "email", "fatherMobile1",
                "fatherMobile2", "fatherOfficeAddress", "fatherOfficePhone", "fatherOfficeMobile1",
                "fatherOfficeMobile2", "motherName", "motherCNIC", "motherPhone", "motherEmail", "motherMobile1",
                "motherMobile2", "motherOfficeAddress", "motherOfficePhone", "motherOfficeMobile1",
                "motherOfficeMobile2", "host"};
        Object[] values = {schoolCode, schoolName, schoolAddress, schoolContact, familyID, kidCount,
                sesID, password, studentIDs, registrationIDs, studentNames, fatherName, guardian,
                classes, fatherCNIC, fatherAddress, fatherPhone, fatherFax, fatherEmail, fatherMobile1,
                fatherMobile2, fatherOfficeAddress, fatherOfficePhone, fatherOfficeMobile1,
                fatherOfficeMobile2, motherName, motherCNIC, motherPhone, motherEmail, motherMobile1,
                motherMobile2, motherOfficeAddress, motherOfficePhone, motherOfficeMobile1,
                motherOfficeMobile2, schoolHost};
        SharedPreferences.Editor editor = pref.edit();
        for (int i = 0; i < keys.length; i++) {
            // Every value is stored as a string. The ints come back as text, and a null is stored
            // as the string "null".
            editor.putString(keys[i], String.valueOf(values[i]));
        }
        // commit blocks until the data is written, so the session is on disk when this returns.
        editor.commit();
    }

    /** What the screens post: the family id. */
    public HashMap<String, String> familyParams() {
        HashMap<String, String> params = new HashMap<String, String>();
        // Gives an empty string when logged out, so requests still post the key.
        params.put("familyID", pref.getString("familyID", ""));
        return params;
    }

    /** The saved session by key (e-mail and password under "email" and "password"); empty when logged out. */
    public HashMap<String, String> getSessionData() {
        HashMap<String, String> data = new HashMap<String, String>();
        // Copies every stored key, not just those of saveSession, and turns each value into text.
        for (Map.Entry<String, ?> entry : pref.getAll().entrySet()) {
            data.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return data;
    }
}
