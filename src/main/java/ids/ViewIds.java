/*
 * Holds a flat table of named int constants and no behaviour. Every field is public static final,
 * so callers read values as ViewIds.name without creating an object. Checked field by field, the
 * values are all distinct and strictly rise in declaration order, with gaps between some
 * neighbours. Most get their value inline; six are blank finals that the static initializer at the
 * end assigns, which changes how other code may use them.
 */
package ids;

/**
 * Declared final, so it cannot be subclassed; it declares no constructor, so Java supplies a
 * public no-argument one, but no instance is needed to read the fields.
 */
public final class ViewIds {
    /**
     * A field initialized inline with a literal is a constant expression: code in other classes
     * that reads it gets the number inlined when that code is compiled, so a changed value here
     * only reaches callers compiled again, and such fields may serve as switch case labels. This
     * first run, action_bar through activity_chooser_view_content, covers 2131296322 to 2131296340
     * without gaps, nineteen values.
     */
    public static final int action_bar = 2131296322;
    public static final int action_bar_activity_content = 2131296323;
    public static final int action_bar_container = 2131296324;
    public static final int action_bar_root = 2131296325;
    public static final int action_bar_spinner = 2131296326;
    public static final int action_bar_subtitle = 2131296327;
    public static final int action_bar_title = 2131296328;
    public static final int action_container = 2131296329;
    public static final int action_context_bar = 2131296330;
    public static final int action_divider = 2131296331;
    public static final int action_image = 2131296332;
    public static final int action_menu_divider = 2131296333;
    public static final int action_menu_presenter = 2131296334;
    public static final int action_mode_bar = 2131296335;
    public static final int action_mode_bar_stub = 2131296336;
    public static final int action_mode_close_button = 2131296337;
    public static final int action_text = 2131296338;
    public static final int actions = 2131296339;
    public static final int activity_chooser_view_content = 2131296340;
    /**
     * The sequence jumps from 2131296340 to 2131296352 here, so the eleven numbers 2131296341 to
     * 2131296351 belong to no field; stepping through values by adding one would hit them.
     */
    public static final int add = 2131296352;
    public static final int alertTitle = 2131296353;
    public static final int async = 2131296356;
    public static final int auto = 2131296357;
    public static final int blocking = 2131296364;
    public static final int bottom = 2131296365;
    public static final int buttonPanel = 2131296377;
    public static final int center = 2131296382;
    public static final int checkbox = 2131296387;
    public static final int chronometer = 2131296390;
    public static final int container = 2131296405;
    public static final int content = 2131296406;
    public static final int contentPanel = 2131296407;
    public static final int coordinator = 2131296408;
    public static final int custom = 2131296410;
    public static final int customPanel = 2131296411;
    public static final int decor_content_parent = 2131296416;
    public static final int default_activity_button = 2131296417;
    public static final int design_bottom_sheet = 2131296418;
    public static final int design_menu_item_action_area = 2131296419;
    /**
     * No initializer here: this and the next field are blank finals whose values, 2131296420 and
     * 2131296421, come from the static block, keeping them between their neighbours 2131296419 and
     * 2131296422.
     */
    public static final int design_menu_item_action_area_stub;
    public static final int design_menu_item_text;
    public static final int design_navigation_view = 2131296422;
    public static final int edit_query = 2131296437;
    public static final int end = 2131296438;
    public static final int expand_activities_button = 2131296448;
    public static final int expanded_menu = 2131296449;
    public static final int fill = 2131296451;
    public static final int filled = 2131296454;
    public static final int fixed = 2131296456;
    public static final int forever = 2131296458;
    public static final int ghost_view = 2131296459;
    public static final int group_divider = 2131296462;
    public static final int home = 2131296467;
    public static final int icon = 2131296473;
    public static final int icon_group = 2131296474;
    public static final int image = 2131296476;
    public static final int info = 2131296478;
    public static final int italic = 2131296482;
    public static final int item_touch_helper_previous_elevation = 2131296483;
    public static final int labeled = 2131296494;
    public static final int largeLabel = 2131296496;
    public static final int left = 2131296497;
    public static final int line1 = 2131296498;
    public static final int line3 = 2131296499;
    public static final int listMode = 2131296501;
    public static final int list_item = 2131296502;
    public static final int masked = 2131296509;
    public static final int message = 2131296511;
    public static final int mini = 2131296514;
    /**
     * Blank finals again, set in the static block to 2131296518 and 2131296519, just below
     * multiply at 2131296520.
     */
    public static final int mtrl_child_content_container;
    public static final int mtrl_internal_children_alpha_tag;
    public static final int multiply = 2131296520;
    public static final int navigation_header_container = 2131296531;
    public static final int none = 2131296535;
    public static final int normal = 2131296536;
    public static final int notification_background = 2131296538;
    public static final int notification_main_column = 2131296539;
    public static final int notification_main_column_container = 2131296540;
    public static final int outline = 2131296544;
    public static final int parallax = 2131296548;
    public static final int parentPanel = 2131296550;
    public static final int parent_matrix = 2131296551;
    public static final int pin = 2131296553;
    public static final int progress_circular = 2131296556;
    public static final int progress_horizontal = 2131296557;
    public static final int radio = 2131296558;
    public static final int right = 2131296561;
    public static final int right_icon = 2131296562;
    public static final int right_side = 2131296563;
    public static final int save_image_matrix = 2131296567;
    public static final int save_non_transition_alpha = 2131296568;
    public static final int save_scale_type = 2131296569;
    public static final int screen = 2131296570;
    public static final int scrollIndicatorDown = 2131296572;
    public static final int scrollIndicatorUp = 2131296573;
    public static final int scrollView = 2131296574;
    public static final int scrollable = 2131296575;
    /**
     * search_badge through search_voice_btn form a gapless run of ten values, 2131296577 to
     * 2131296586.
     */
    public static final int search_badge = 2131296577;
    public static final int search_bar = 2131296578;
    public static final int search_button = 2131296579;
    public static final int search_close_btn = 2131296580;
    public static final int search_edit_frame = 2131296581;
    public static final int search_go_btn = 2131296582;
    public static final int search_mag_icon = 2131296583;
    public static final int search_plate = 2131296584;
    public static final int search_src_text = 2131296585;
    public static final int search_voice_btn = 2131296586;
    public static final int select_dialog_listview = 2131296587;
    public static final int selected = 2131296588;
    public static final int shortcut = 2131296590;
    public static final int smallLabel = 2131296595;
    /**
     * Blank finals set in the static block to 2131296596 and 2131296597; the next inline value,
     * spacer, skips to 2131296600.
     */
    public static final int snackbar_action;
    public static final int snackbar_text;
    public static final int spacer = 2131296600;
    public static final int split_action_bar = 2131296601;
    public static final int src_atop = 2131296605;
    public static final int src_in = 2131296606;
    public static final int src_over = 2131296607;
    public static final int start = 2131296609;
    public static final int stretch = 2131296613;
    public static final int submenuarrow = 2131296614;
    public static final int submit_area = 2131296615;
    public static final int tabMode = 2131296616;
    public static final int tag_transition_group = 2131296622;
    public static final int tag_unhandled_key_event_manager = 2131296623;
    public static final int tag_unhandled_key_listeners = 2131296624;
    public static final int text = 2131296625;
    public static final int text2 = 2131296626;
    public static final int textSpacerNoButtons = 2131296628;
    public static final int textSpacerNoTitle = 2131296629;
    public static final int text_input_password_toggle = 2131296632;
    public static final int textinput_counter = 2131296633;
    public static final int textinput_error = 2131296634;
    public static final int textinput_helper_text = 2131296635;
    public static final int time = 2131296636;
    public static final int title = 2131296638;
    public static final int titleDividerNoCustom = 2131296639;
    public static final int title_template = 2131296640;
    public static final int top = 2131296642;
    public static final int topPanel = 2131296643;
    public static final int touch_outside = 2131296644;
    /**
     * The five transition_ fields hold consecutive values 2131296645 to 2131296649, after which
     * the sequence skips to 2131296659.
     */
    public static final int transition_current_scene = 2131296645;
    public static final int transition_layout_save = 2131296646;
    public static final int transition_position = 2131296647;
    public static final int transition_scene_layoutid_cache = 2131296648;
    public static final int transition_transform = 2131296649;
    public static final int uniform = 2131296659;
    public static final int unlabeled = 2131296661;
    public static final int up = 2131296662;
    public static final int view_offset_helper = 2131296664;
    public static final int visible = 2131296665;
    /**
     * The largest value, 2131296669, leaves 2147483647 − 2131296669 = 16186978 of headroom below
     * Integer.MAX_VALUE, so every value here fits in an int without overflow.
     */
    public static final int wrap_content = 2131296669;

    static {
        // Java requires each of the six blank finals to be assigned exactly once here before class
        // initialization finishes; dropping or repeating a line is a compile error. Because they
        // are not constant expressions, other classes read these six at run time, which triggers
        // initialization of ViewIds, and they cannot be used as case labels in a switch. None
        // reads another, so the order of these assignments does not matter.
        design_menu_item_action_area_stub = 2131296420;
        design_menu_item_text = 2131296421;
        mtrl_child_content_container = 2131296518;
        mtrl_internal_children_alpha_tag = 2131296519;
        snackbar_action = 2131296596;
        snackbar_text = 2131296597;
    }
}
