/*
 * Holds one kid's record in public final fields that the constructor sets once and nothing changes
 * later. RowHolder.bindKid shows the name, class, section and roll number, and passes studentID to
 * the screen it opens. DailyDiaryExtendedActivity loads imgStd as the photo URL. The record
 * computes only one value itself: imageName, built from studentID.
 */
package app.model;

/**
 * A kid of the family as the kids listing answers it.
 */
public class DetailRecord {
    /**
     * The int ids are copied as given, and nothing here checks their range or that they agree with
     * one another.
     */
    public final int familyDetailID;
    public final int familyID;
    public final int studentDetailID;
    public final int studentID;
    public final int registrationDetailID;
    public final int registrationID;
    /**
     * bindKid prints this after "Roll No." in the row's second line.
     */
    public final int rollNo;
    public final int classID;
    public final int secID;
    /**
     * String fields are stored as given and may be null. bindKid joins classShortName and
     * secShortName into one string, so a null there shows as the text null.
     */
    public final String grNo;
    public final String studentName;
    public final String shortName;
    public final String fatherName;
    public final String guardian;
    public final String dob;
    public final String gender;
    public final String pob;
    public final String birthCertificateNo;
    public final String cnic;
    public final String address;
    public final String phone;
    public final String mobile1;
    public final String mobile2;
    public final String email;
    public final String fax;
    public final String registrationStatus;
    public final String classFullName;
    public final String classShortName;
    public final String secFullName;
    public final String secShortName;
    /**
     * DailyDiaryExtendedActivity passes this straight to bindPhoto as the URL for both the row
     * image and the saved copy.
     */
    public final String imgStd;
    /** The file name that this kid's saved photo takes. */
    public final String imageName;

    /**
     * Arguments go to the fields in declaration order. Many neighbouring parameters share a type,
     * so swapping two of them still compiles and stores the wrong values.
     */
    public DetailRecord(int familyDetailID, int familyID, int studentDetailID, int studentID,
            int registrationDetailID, int registrationID, int rollNo, int classID, int secID, String grNo,
            String studentName, String shortName, String fatherName, String guardian, String dob,
            String gender, String pob, String birthCertificateNo, String cnic, String address, String phone,
            String mobile1, String mobile2, String email, String fax, String registrationStatus,
            String classFullName, String classShortName, String secFullName, String secShortName,
            String imgStd) {
        this.familyDetailID = familyDetailID;
        this.familyID = familyID;
        this.studentDetailID = studentDetailID;
        this.studentID = studentID;
        this.registrationDetailID = registrationDetailID;
        this.registrationID = registrationID;
        this.rollNo = rollNo;
        this.classID = classID;
        this.secID = secID;
        this.grNo = grNo;
        this.studentName = studentName;
        this.shortName = shortName;
        this.fatherName = fatherName;
        this.guardian = guardian;
        this.dob = dob;
        this.gender = gender;
        this.pob = pob;
        this.birthCertificateNo = birthCertificateNo;
        this.cnic = cnic;
        this.address = address;
        this.phone = phone;
        this.mobile1 = mobile1;
        this.mobile2 = mobile2;
        this.email = email;
        this.fax = fax;
        this.registrationStatus = registrationStatus;
        this.classFullName = classFullName;
        this.classShortName = classShortName;
        this.secFullName = secFullName;
        this.secShortName = secShortName;
        this.imgStd = imgStd;
        // Built from studentID alone, so every record of the same kid gets the same file name:
        // studentID 42 gives "student42".
        imageName = "student" + studentID;
    }
}
