/*
 * Holds the server address and the action names that the app's requests use, as public static
 * strings that any code can read. The base URL ends in an empty param= query value, so appending
 * an action name such as signin produces a complete request address. None of the fields is final,
 * so an assignment anywhere changes the value that every later reader sees.
 */
package com.valnoren.studentapp.Webservice;

public class HttpUrlPath {

    /**
     * Must keep its trailing param= because the action strings carry no separator of their own;
     * baseURL followed by actionLogin gives services?param=signin.
     */
    public static String baseURL = "https://campus-directory.example/app/services?param=";
    public static String actionLogin = "signin";
    public static String actionSignUp = "signup";
    public static String actionSignUpOtpResend = "signup_otp_resend";
    /**
     * The value is spelled verify while the field name keeps Varify; code refers to the field
     * name, and the server receives only the value.
     */
    public static String actionSignUpOtpVarify = "signup_otp_verify";

    public static String actionForgotPassword = "forgot_password";
    public static String actionForgotPasswordOtpVarify = "forgot_password_otp_verify";
    public static String actionForgotPasswordSet = "forgot_password_set";

    public static String actionFacultyList = "faculty_list";
    public static String actionInstitute_List = "institute_list";

    public static String actionFacultyDetail = "faculty_details";
    public static String actionFacultyReview = "faculty_reviews";

    public static String actionInstitute_Details = "institute_details";
    public static String actionInstitute_Cover_Images = "institute_cover_images";
    public static String actionInstituteReview = "institute_reviews";

    public static String actionHostel_List = "hostel_list";
    public static String actionHostel_Details = "hostel_details";
    public static String actionHostelCoverImage = "hostel_cover_images";
    public static String actionHostelReview = "hostel_reviews";

    public static String actionPayingGuest_List = "payingguest_list";
    public static String actionPayingGuestDetail = "payingguest_details";
    public static String actionPayingGuestReviewAdd = "payingguest_review_add";
    public static String actionPayingGuestCoverImage = "payingguest_coverimages";

    public static String actionMess_List = "mess_list";
    public static String actionMess_Details = "mess_details";
    public static String actionMess_Review_Add = "mess_review_add";
    public static String actionMess_Reviews = "mess_reviews";
    public static String actionMess_Cover_Images = "mess_cover_images";

    public static String actionUpdateProfile = "update_profile";
    public static String actionUpdateProfilePic = "update_profile_pic";

    public static String actionChange_Password = "change_password";

    public static String actionUserJobPostAdd = "user_jobpost_add";
    public static String actionUserJobPostList = "user_jobpost_list";
    public static String actionUserJobPostView = "user_jobpost_view";

    public static String actionInstituteAssignmentList = "institute_assignment_list";
    /**
     * Unlike most entries, this value is abbreviated instead of matching the field name, so search
     * for the field name when tracing where it is used.
     */
    public static String actionInstituteAssignmentToken = "inst_assig_down_check";
}
