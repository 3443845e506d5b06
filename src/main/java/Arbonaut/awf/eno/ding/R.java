package Arbonaut.awf.eno.ding;

public final class R {
    public static final class array {
        public static final int main_categories=0x7f060000;
        public static final int route_featuretypes=0x7f060001;
        public static final int route_fclass_01=0x7f060009;
        public static final int route_fclass_02=0x7f06000a;
        public static final int route_fclass_03=0x7f06000b;
        public static final int sub_01=0x7f060002;
        public static final int sub_02=0x7f060003;
        public static final int sub_03=0x7f060004;
        public static final int sub_04=0x7f060005;
        public static final int sub_05=0x7f060006;
        public static final int sub_06=0x7f060007;
        public static final int sub_07=0x7f060008;
        public static final int visible_options=0x7f06000c;
    }
    public static final class attr {
    }
    public static final class color {
        public static final int dark_gray=0x7f040001;
        public static final int light_gray=0x7f040000;
    }
    public static final class dimen {
        public static final int ButtonTxt=0x7f050001;
        public static final int CoordinatesLabelTxt=0x7f050000;
        public static final int Input=0x7f050002;
        public static final int LabelMargin=0x7f05000a;
        public static final int LabelPadLeft=0x7f050009;
        public static final int LabelTxt=0x7f050008;
        public static final int Margin=0x7f05000b;
        public static final int Padding=0x7f050004;
        public static final int Photo_padding=0x7f050007;
        public static final int Spinner=0x7f050003;
        public static final int Image_width=0x7f050005;
        public static final int Image_height=0x7f050006;
    }
    public static final class drawable {
        public static final int bg5=0x7f020000;
        public static final int bg_1=0x7f020001;
        public static final int button_bg=0x7f020002;
        public static final int button_bg_small=0x7f020003;
        public static final int calendar=0x7f020004;
        public static final int camera_small_icon=0x7f020005;
        public static final int icon=0x7f020006;
        public static final int logo=0x7f020007;
        public static final int logo_old=0x7f020008;
        public static final int luncher=0x7f020009;
        public static final int map_icon=0x7f02000a;
        public static final int map_icon2=0x7f02000b;
        public static final int menu_logout=0x7f02000c;
        public static final int modify=0x7f02000d;
        public static final int refresh_small_icon=0x7f02000e;
        public static final int setting_icon=0x7f02000f;
        public static final int timepicker_down_btn=0x7f020010;
        public static final int timepicker_down_disabled=0x7f020011;
        public static final int timepicker_down_disabled_focused=0x7f020012;
        public static final int timepicker_down_normal=0x7f020013;
        public static final int timepicker_down_pressed=0x7f020014;
        public static final int timepicker_down_selected=0x7f020015;
        public static final int timepicker_input=0x7f020016;
        public static final int timepicker_input_disabled=0x7f020017;
        public static final int timepicker_input_normal=0x7f020018;
        public static final int timepicker_input_pressed=0x7f020019;
        public static final int timepicker_input_selected=0x7f02001a;
        public static final int timepicker_up_btn=0x7f02001b;
        public static final int timepicker_up_disabled=0x7f02001c;
        public static final int timepicker_up_disabled_focused=0x7f02001d;
        public static final int timepicker_up_normal=0x7f02001e;
        public static final int timepicker_up_pressed=0x7f02001f;
        public static final int timepicker_up_selected=0x7f020020;
        public static final int track_icon=0x7f020021;
        public static final int track_icon_small=0x7f020022;
        public static final int tree_icon=0x7f020023;
        public static final int upload=0x7f020024;
    }
    public static final class id {
        public static final int areaSizeTV=0x7f08000c;
        public static final int coordinatesTV=0x7f080005;
        public static final int datePicker=0x7f080015;
        public static final int decrement=0x7f080013;
        public static final int featureClassOptionSpinner=0x7f080009;
        public static final int increment=0x7f080011;
        public static final int loginBtn=0x7f080004;
        public static final int passwordET=0x7f080001;
        public static final int photoBtn=0x7f080006;
        public static final int photoDescriptionET=0x7f08000e;
        public static final int photoIV=0x7f080007;
        public static final int plantDateTV=0x7f08000d;
        public static final int plantDate_layout_root=0x7f080014;
        public static final int quantityOfTreeTV=0x7f08000b;
        public static final int rephotoIV=0x7f080008;
        public static final int registerBtn=0x7f080003;
        public static final int remembermeCB=0x7f080002;
        public static final int sendBtn=0x7f080010;
        public static final int timepicker_input=0x7f080012;
        public static final int treeQuantityNumberPicker=0x7f080017;
        public static final int treeQuantity_layout_root=0x7f080016;
        public static final int treeSpeciesOptionSpinner=0x7f08000a;
        public static final int usernameET=0x7f080000;
        public static final int visibleOptionSpinner=0x7f08000f;
    }
    public static final class layout {
        public static final int camerautils=0x7f030000;
        public static final int login_main=0x7f030001;
        public static final int main=0x7f030002;
        public static final int number_picker=0x7f030003;
        public static final int plant_date_dialog=0x7f030004;
        public static final int tree_quantity_dialog=0x7f030005;
    }
    public static final class string {
        public static final int AddPointTab_content_title=0x7f07002a;
        public static final int AddPointTab_main_content_areaSizeHint=0x7f070044;
        public static final int AddPointTab_main_content_coordinatesTV=0x7f070002;
        public static final int AddPointTab_main_content_courseSpinner=0x7f070010;
        public static final int AddPointTab_main_content_modifyAreaSize=0x7f070048;
        public static final int AddPointTab_main_content_modifyQuantity=0x7f070046;
        public static final int AddPointTab_main_content_photoBtn=0x7f070003;
        public static final int AddPointTab_main_content_plantDateHint=0x7f070045;
        public static final int AddPointTab_main_content_rephotoBtn=0x7f070007;
        public static final int AddPointTab_main_content_schoolSpinner=0x7f07000f;
        public static final int AddPointTab_main_content_sendBtn=0x7f070006;
        public static final int AddPointTab_main_content_sizeUnit=0x7f070049;
        public static final int AddPointTab_main_content_treeQuantityHint=0x7f070043;
        public static final int AddPointTab_main_content_visibleSpinner=0x7f070042;
        public static final int AddPointTab_main_photoDescriptionHint=0x7f070005;
        public static final int AddPointTab_main_photoTitleHint=0x7f070004;
        public static final int Dialog_RouteTrack_noGPSRecieved=0x7f07003b;
        public static final int Dialog_content_GPSisOffline=0x7f07001f;
        public static final int Dialog_content_cancelRouteUpload=0x7f07003a;
        public static final int Dialog_content_loginFailed=0x7f070016;
        public static final int Dialog_content_loginFirst=0x7f07001b;
        public static final int Dialog_content_noTitle=0x7f07001d;
        public static final int Dialog_content_sendWithoutPhoto=0x7f07004b;
        public static final int Dialog_content_unimplement=0x7f070027;
        public static final int Dialog_content_uploadFailed=0x7f070024;
        public static final int Dialog_title_loginFailed=0x7f070017;
        public static final int Dialog_title_loginFirst=0x7f07001a;
        public static final int Dialog_title_sendWithoutPhoto=0x7f07004a;
        public static final int Dialog_title_systemReminder=0x7f07001e;
        public static final int Login_main_content_registerBtn=0x7f070026;
        public static final int MapTab_content_title=0x7f07002b;
        public static final int MapTab_main_content_startBrowseBtn=0x7f07001c;
        public static final int ProgressDialog_content=0x7f07000e;
        public static final int ProgressDialog_content_downloadUserInfo=0x7f070019;
        public static final int ProgressDialog_content_login=0x7f070018;
        public static final int Reminder_cancel=0x7f070021;
        public static final int Reminder_login=0x7f070014;
        public static final int Reminder_loginSuccess=0x7f070015;
        public static final int Reminder_no=0x7f070023;
        public static final int Reminder_ok=0x7f070020;
        public static final int Reminder_set=0x7f070047;
        public static final int Reminder_signoutSuccess=0x7f070028;
        public static final int Reminder_startupload=0x7f070011;
        public static final int Reminder_uploadSuccess=0x7f070012;
        public static final int Reminder_uploadTrackRoute=0x7f070038;
        public static final int Reminder_uploadTrackRouteFailed=0x7f07003c;
        public static final int Reminder_uploadTrackRouteSuccess=0x7f070039;
        public static final int Reminder_waitforGPS=0x7f070013;
        public static final int Reminder_yes=0x7f070022;
        public static final int SettingTab_content_title=0x7f07002c;
        public static final int SettingTab_main_content_loginBtn=0x7f07000d;
        public static final int SettingTab_main_content_passwordLabel=0x7f070009;
        public static final int SettingTab_main_content_remembermeCB=0x7f07000c;
        public static final int SettingTab_main_content_signoutBtn=0x7f070025;
        public static final int SettingTab_main_content_usernameLabel=0x7f070008;
        public static final int SettingTab_main_passwordHint=0x7f07000b;
        public static final int SettingTab_main_usernameHint=0x7f07000a;
        public static final int Title_signin=0x7f070029;
        public static final int TrackTab_content_activeTime=0x7f07003d;
        public static final int TrackTab_content_startTrack=0x7f070031;
        public static final int TrackTab_content_stopTrack=0x7f070032;
        public static final int TrackTab_content_title=0x7f070033;
        public static final int TrackTab_content_track_actionBtn=0x7f070030;
        public static final int TrackTab_content_trackdistanceTV=0x7f07002f;
        public static final int TrackTab_content_trackingTV=0x7f07002d;
        public static final int TrackTab_content_trackspeedTV=0x7f07002e;
        public static final int UploadRouteInfoActivity_content_label=0x7f070034;
        public static final int UploadRouteInfoActivity_content_trackdistanceTV=0x7f070036;
        public static final int UploadRouteInfoActivity_content_trackspeedTV=0x7f070037;
        public static final int UploadRouteInfoActivity_content_tracktimeTV=0x7f070035;
        public static final int UploadRouteInfoActivity_main_routeDescriptionHint=0x7f07003f;
        public static final int UploadRouteInfoActivity_main_routeTitleHint=0x7f07003e;
        public static final int app_name=0x7f070001;
        public static final int feature_class_content_subSpinner=0x7f070040;
        public static final int hello=0x7f070000;
        public static final int menu_photo=0x7f07004d;
        public static final int menu_signout=0x7f07004c;
        public static final int tree_species_content_mainSpinner=0x7f070041;
    }
}
