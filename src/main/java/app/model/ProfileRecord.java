/*
 * Holds one exam result of a kid in public final fields copied unchanged from the constructor.
 * Nothing is computed or checked. It carries the ids of the rows it belongs to, the names shown
 * for them, and the marks together with grade, rank and result.
 */
package app.model;

/**
 * One exam result of a kid.
 */
public class ProfileRecord {
    public final int sesID;
    public final int campusID;
    public final int classID;
    public final int secID;
    public final int examID;
    public final int familyID;
    public final int studentID;
    public final int registrationDetailID;
    public final String examName;
    public final String sesName;
    public final String classFullName;
    public final String classShortName;
    public final String secFullName;
    public final String secShortName;
    /**
     * total is an int while obtained and per are doubles, so a fractional value such as 45.5 fits.
     * No relation between the three is checked here.
     */
    public final int total;
    public final double obtained;
    public final double per;
    public final String grade;
    /**
     * rank is text, not a number, so it is kept exactly as the caller passes it.
     */
    public final String rank;
    public final String result;
    public final String imgStd;

    /**
     * Arguments map to fields in declaration order, and adjacent parameters often share a type, so
     * a swap compiles without notice.
     */
    public ProfileRecord(int sesID, int campusID, int classID, int secID, int examID, int familyID,
            int studentID, int registrationDetailID, String examName, String sesName, String classFullName,
            String classShortName, String secFullName, String secShortName, int total, double obtained,
            double per, String grade, String rank, String result, String imgStd) {
        this.sesID = sesID;
        this.campusID = campusID;
        this.classID = classID;
        this.secID = secID;
        this.examID = examID;
        this.familyID = familyID;
        this.studentID = studentID;
        this.registrationDetailID = registrationDetailID;
        this.examName = examName;
        this.sesName = sesName;
        this.classFullName = classFullName;
        this.classShortName = classShortName;
        this.secFullName = secFullName;
        this.secShortName = secShortName;
        this.total = total;
        this.obtained = obtained;
        this.per = per;
        this.grade = grade;
        this.rank = rank;
        this.result = result;
        this.imgStd = imgStd;
    }
}
