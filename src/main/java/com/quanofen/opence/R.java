package com.quanofen.opence;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static int colorAccent = 2131034159;

        public static int colorBackgroundHeaderDrawer = 2131034160;

        public static int colorBackgroundLogin = 2131034161;

        public static int colorBackgroundSplash = 2131034162;

        public static int colorBackgroundSplashNew = 2131034163;

        public static int colorBlack = 2131034164;

        public static int colorGreenMenu = 2131034165;

        public static int colorGreenSuccess = 2131034166;

        public static int colorGreenSuccessAlpha = 2131034167;

        public static int colorGrey = 2131034168;

        public static int colorGreyLight = 2131034169;

        public static int colorGreyMedium = 2131034170;

        public static int colorGreySeparator = 2131034171;

        public static int colorPink = 2131034172;

        public static int colorPrimary = 2131034173;

        public static int colorPrimaryDark = 2131034174;

        public static int colorRed = 2131034175;

        public static int colorTextLogin = 2131034176;

        public static int colorWhite = 2131034177;

        public static int colorYellow = 2131034178;

        public static int colorYellowLight = 2131034179;

        public static int ic_launcher_background = 2131034241;

        public static int transparant = 2131034920;

        public static int transparantBlack = 2131034921;
    }

    public static final class dimen {
        private dimen() {}

        public static int drawer_item_height = 2131099792;

        public static int login_layout_height = 2131099806;

        public static int margin_default = 2131100195;

        public static int margin_default_big = 2131100196;

        public static int margin_default_large = 2131100197;

        public static int margin_default_middle = 2131100198;

        public static int margin_default_small = 2131100199;

        public static int panel_margin_top = 2131100450;

        public static int panel_toolbar_height = 2131100451;
    }

    public static final class drawable {
        private drawable() {}

        public static int avatar = 2131165304;

        public static int back_ios = 2131165307;

        public static int baseline_arrow_drop_down_black_48dp = 2131165308;

        public static int baseline_close_white_48dp = 2131165309;

        public static int baseline_play_arrow_black_48dp = 2131165310;

        public static int calendar = 2131165319;

        public static int check_off = 2131165320;

        public static int check_on = 2131165321;

        public static int circle_primary = 2131165322;

        public static int circle_yellow = 2131165323;

        public static int clock = 2131165324;

        public static int comment = 2131165325;

        public static int corner_100 = 2131165345;

        public static int editext_border = 2131165355;

        public static int email = 2131165356;

        public static int expand_down = 2131165357;

        public static int expand_up = 2131165358;

        public static int gradient = 2131165361;

        public static int ic_launcher_background = 2131165372;

        public static int ic_launcher_foreground = 2131165373;

        public static int ic_notif_1 = 2131165381;

        public static int icon_drawer = 2131165383;

        public static int icon_euro = 2131165384;

        public static int icon_gift = 2131165385;

        public static int like = 2131165387;

        public static int logo = 2131165388;

        public static int logo_white = 2131165389;

        public static int menu = 2131165411;

        public static int offer = 2131165463;

        public static int panel_header_background = 2131165464;

        public static int password = 2131165465;

        public static int phone = 2131165466;

        public static int placeholder = 2131165467;

        public static int shape_sucess = 2131165468;

        public static int share = 2131165469;

        public static int show_hide = 2131165470;

        public static int splash_triangle = 2131165471;

        public static int star = 2131165472;

        public static int star_half = 2131165473;

        public static int user = 2131165477;

        public static int write_comment = 2131165478;
    }

    public static final class font {
        private font() {}

        public static int avenir_black = 2131230720;

        public static int avenir_book = 2131230721;

        public static int avenir_heavy = 2131230722;

        public static int avenir_next_condensed_heavy = 2131230723;
    }

    public static final class id {
        private id() {}

        public static int actus_imageview_back = 2131296323;

        public static int actus_imageview_photo = 2131296324;

        public static int actus_imageview_share = 2131296325;

        public static int actus_layout_buy = 2131296326;

        public static int actus_layout_comm = 2131296327;

        public static int actus_layout_flags = 2131296328;

        public static int actus_layout_text = 2131296329;

        public static int actus_rating_1 = 2131296330;

        public static int actus_rating_2 = 2131296331;

        public static int actus_rating_3 = 2131296332;

        public static int actus_rating_4 = 2131296333;

        public static int actus_rating_5 = 2131296334;

        public static int actus_textview_categorie = 2131296335;

        public static int actus_textview_comm_avis = 2131296336;

        public static int actus_textview_comm_nb = 2131296337;

        public static int actus_textview_content = 2131296338;

        public static int actus_textview_date = 2131296339;

        public static int actus_textview_desc = 2131296340;

        public static int actus_textview_modalite = 2131296341;

        public static int actus_textview_modalite_title = 2131296342;

        public static int actus_textview_promo = 2131296343;

        public static int actus_textview_title_view = 2131296344;

        public static int actus_textview_titre = 2131296345;

        public static int button_update = 2131296371;

        public static int cl_top = 2131296384;

        public static int constraint_layout = 2131296392;

        public static int contact_button_send = 2131296393;

        public static int contact_edittext_message = 2131296394;

        public static int contact_edittext_objet = 2131296395;

        public static int contact_imageview = 2131296396;

        public static int contact_textview = 2131296397;

        public static int container = 2131296398;

        public static int container_sliding_pane_menu_footer = 2131296399;

        public static int drawer_header_body = 2131296435;

        public static int drawer_header_imageview = 2131296436;

        public static int drawer_header_textview_name = 2131296437;

        public static int drawer_recyclerview = 2131296438;

        public static int drawer_textview = 2131296439;

        public static int footer = 2131296470;

        public static int header_constraint_layout = 2131296482;

        public static int image_arrow = 2131296496;

        public static int image_icon = 2131296497;

        public static int image_puce1 = 2131296498;

        public static int image_puce2 = 2131296499;

        public static int imageview_logo = 2131296500;

        public static int img_button_close = 2131296501;

        public static int item_profil_key = 2131296509;

        public static int item_profil_layout = 2131296510;

        public static int item_profil_on_off_imageview_value = 2131296511;

        public static int item_profil_on_off_key = 2131296512;

        public static int item_profil_on_off_layout = 2131296513;

        public static int item_profil_on_off_textview_value = 2131296514;

        public static int item_profil_value = 2131296515;

        public static int layout_drawer = 2131296521;

        public static int listview = 2131296531;

        public static int ll_animation = 2131296532;

        public static int ll_images_puces = 2131296533;

        public static int ll_pjs = 2131296534;

        public static int login_button_connexion = 2131296536;

        public static int login_edittext_password = 2131296537;

        public static int login_edittext_pseudo = 2131296538;

        public static int login_imageview_password_see = 2131296539;

        public static int login_imageview_remember_me = 2131296540;

        public static int login_textview_cg = 2131296541;

        public static int login_textview_password_forget = 2131296542;

        public static int login_textview_pc = 2131296543;

        public static int login_textview_registration = 2131296544;

        public static int login_textview_remember_me = 2131296545;

        public static int main_layout = 2131296548;

        public static int mon_ce_webview = 2131296576;

        public static int mon_compte_button_send = 2131296577;

        public static int mon_compte_image_button_camera = 2131296578;

        public static int mon_compte_image_button_close = 2131296579;

        public static int mon_compte_image_button_galery = 2131296580;

        public static int mon_compte_imageview_back = 2131296581;

        public static int notication_textview_content = 2131296625;

        public static int notication_textview_date = 2131296626;

        public static int notication_textview_title = 2131296627;

        public static int panel_bottom_sheet = 2131296650;

        public static int panel_layout_body_password_forget = 2131296651;

        public static int panel_layout_body_pdf = 2131296652;

        public static int panel_layout_body_registration = 2131296653;

        public static int panel_mon_compte_date_picker = 2131296654;

        public static int panel_mon_compte_number_picker = 2131296655;

        public static int panel_password_forget_button_send = 2131296656;

        public static int panel_password_forget_edittext_email = 2131296657;

        public static int panel_pdf_progressbar = 2131296658;

        public static int panel_pdf_viewer = 2131296659;

        public static int pj1 = 2131296671;

        public static int pj2 = 2131296672;

        public static int pj3 = 2131296673;

        public static int progressBar = 2131296677;

        public static int recyclerview = 2131296683;

        public static int rl = 2131296691;

        public static int rl_image = 2131296692;

        public static int rl_progress = 2131296693;

        public static int rl_rectangle = 2131296694;

        public static int sliding_pane_layout = 2131296728;

        public static int sliding_pane_menu = 2131296729;

        public static int toolbar_imageview_back = 2131296792;

        public static int toolbar_imageview_drawer = 2131296793;

        public static int toolbar_layout = 2131296794;

        public static int toolbar_panel_close = 2131296795;

        public static int toolbar_panel_title = 2131296796;

        public static int toolbar_textview_title = 2131296797;

        public static int triangle_view = 2131296812;

        public static int tv1 = 2131296813;

        public static int tvName = 2131296814;

        public static int tv_error = 2131296815;

        public static int tv_success = 2131296816;

        public static int tv_tokken = 2131296817;

        public static int view_top = 2131296824;
    }

    public static final class layout {
        private layout() {}

        public static int activity_foceupgrade = 2131492892;

        public static int activity_login = 2131492893;

        public static int activity_splash = 2131492896;

        public static int activity_splash_new = 2131492897;

        public static int container_single_pane = 2131492898;

        public static int container_sliding_pane = 2131492899;

        public static int container_sliding_pane_menu = 2131492900;

        public static int container_sliding_pane_menu_footer = 2131492901;

        public static int container_sliding_pane_menu_header = 2131492902;

        public static int fragment_actus = 2131492919;

        public static int fragment_actus_details = 2131492920;

        public static int fragment_contact = 2131492921;

        public static int fragment_mon_ce = 2131492922;

        public static int fragment_mon_compte = 2131492923;

        public static int fragment_mon_compte_enfant = 2131492924;

        public static int fragment_notification = 2131492925;

        public static int item_actus = 2131492928;

        public static int item_contact = 2131492929;

        public static int item_drawer = 2131492930;

        public static int item_drawer1 = 2131492931;

        public static int item_drawer2 = 2131492932;

        public static int item_drawer3 = 2131492933;

        public static int item_drawer4 = 2131492934;

        public static int item_drawer_subvention = 2131492935;

        public static int item_notification = 2131492936;

        public static int item_profil_on_off = 2131492937;

        public static int item_profil_text = 2131492938;

        public static int panel_bottom_sheet = 2131492996;

        public static int panel_mon_compte_date = 2131492997;

        public static int panel_mon_compte_image = 2131492998;

        public static int panel_mon_compte_select = 2131492999;

        public static int panel_password_forget = 2131493000;

        public static int panel_pdf = 2131493001;

        public static int panel_registration = 2131493002;

        public static int panel_webview = 2131493003;

        public static int toolbar_custom = 2131493008;

        public static int toolbar_panel = 2131493009;

        public static int toolbar_title = 2131493010;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher = 2131623936;

        public static int ic_launcher_foreground = 2131623937;

        public static int ic_launcher_round = 2131623938;
    }

    public static final class string {
        private string() {}

        public static int actus_avis = 2131820571;

        public static int actus_calendar = 2131820572;

        public static int actus_date = 2131820573;

        public static int actus_details_modalite = 2131820574;

        public static int actus_details_panel_webview_comments = 2131820575;

        public static int actus_details_panel_webview_offer = 2131820576;

        public static int actus_promo = 2131820577;

        public static int actus_start = 2131820578;

        public static int app_name = 2131820580;

        public static int contact_empty_message = 2131820617;

        public static int contact_empty_objet = 2131820618;

        public static int contact_intro = 2131820619;

        public static int contact_message = 2131820620;

        public static int contact_objet = 2131820621;

        public static int contact_or = 2131820622;

        public static int contact_send = 2131820623;

        public static int default_notification_channel_id = 2131820624;

        public static int default_web_client_id = 2131820625;

        public static int drawer_menu_0 = 2131820626;

        public static int drawer_menu_1 = 2131820627;

        public static int drawer_menu_2 = 2131820628;

        public static int drawer_menu_3 = 2131820629;

        public static int drawer_menu_4 = 2131820630;

        public static int drawer_menu_5 = 2131820631;

        public static int drawer_menu_commandes = 2131820632;

        public static int gcm_defaultSenderId = 2131820639;

        public static int google_api_key = 2131820640;

        public static int google_app_id = 2131820641;

        public static int google_crash_reporting_api_key = 2131820642;

        public static int google_storage_bucket = 2131820643;

        public static int j_en_profite = 2131820647;

        public static int login_cg = 2131820648;

        public static int login_connexion = 2131820649;

        public static int login_email = 2131820650;

        public static int login_empty_email = 2131820651;

        public static int login_empty_password = 2131820652;

        public static int login_password = 2131820653;

        public static int login_password_forget = 2131820654;

        public static int login_pc = 2131820655;

        public static int login_registration = 2131820656;

        public static int login_registration_link = 2131820657;

        public static int login_remember = 2131820658;

        public static int logo_description = 2131820659;

        public static int message_sent_success = 2131820698;

        public static int mon_compte_image_camera = 2131820699;

        public static int mon_compte_image_close = 2131820700;

        public static int mon_compte_image_galery = 2131820701;

        public static int mon_compte_send = 2131820702;

        public static int mon_compte_update = 2131820703;

        public static int nouvelle_version = 2131820766;

        public static int nouvelle_version2 = 2131820767;

        public static int panel_close = 2131820768;

        public static int panel_password_forget_hint = 2131820769;

        public static int panel_password_forget_send = 2131820770;

        public static int panel_password_forget_text = 2131820771;

        public static int panel_registration_text_opence = 2131820772;

        public static int panel_registration_text_superce = 2131820773;

        public static int panel_title_password_forget = 2131820774;

        public static int project_id = 2131820780;

        public static int splash1 = 2131820787;

        public static int splash2 = 2131820788;

        public static int update = 2131820790;
    }

    public static final class style {
        private style() {}

        public static int AppTheme = 2131886091;
    }

    public static final class xml {
        private xml() {}

        public static int network_security_config = 2132017153;
    }
}
