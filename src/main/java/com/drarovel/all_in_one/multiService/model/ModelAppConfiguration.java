/*
 * Mirrors the configuration JSON as nested static classes, with one class for each JSON object and
 * one field for each key. Fields are filled by name, so renaming a Java field stops it from
 * reading its key. Callers start at getData and walk down, for example
 * getData().getGeneral_config().isWallet(). A key the JSON lacks leaves its field at the Java
 * default (false, 0 or null), so any step of such a chain can be null. Most fields are private and
 * read through getters; a few are public and read directly. googleKey, user_android_key and
 * user_ios_key can also be replaced after parsing.
 */
package com.drarovel.all_in_one.multiService.model;

import java.util.List;

/**
 * Answer of user/configuration: the app's services, colours, payment options, countries, keys and
 * the switches that drive every screen. Stored as JSON in the session (SessionManager.setAppConfig).
 */
public class ModelAppConfiguration {
    /**
     * Everything hangs under the data key; if it is missing, getData returns null and no other
     * value can be reached.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * in_app_call_active and cell_layout are public and have no getters, so callers read them as
     * fields; all other members here are private.
     */
    public static class DataBean {
        public boolean in_app_call_active;
        public int cell_layout;
        /**
         * The list is null if the key is absent and may also arrive empty, so callers have to
         * handle both cases before picking an option.
         */
        private List<PaymentOptionBean> paymentOption;
        private ThemeCofigBean theme_cofig;
        private List<CountriesBean> countries;
        private GeneralConfigBean general_config;
        private RideConfigBean ride_config;
        private RegisterBean register;
        private KeyDataBean key_data;
        private List<LanguagesBean> languages;
        private List<DynamicNavigationDrawerBean> dynamic_navigation_drawer;
        /**
         * A boolean switch, read through isApp_isocode_list.
         */
        private boolean app_isocode_list;
        private List<NavigationDrawerBean> navigation_drawer;
        private HandymanBiddingBean handyman_bidding;
        /**
         * add_card_option, the map marker values, price_format, fare_policy_text and
         * app_loading_bar are handed out as raw strings; any parsing happens in the caller.
         */
        private String add_card_option;
        private LoginBean login;
        private String pickup_map_marker;
        private boolean handyman_clubbing;
        private boolean accept_mobile_number_without_zero;
        private AppVersionBean app_version;
        private CustomerSupportBean customer_support;
        private String fare_policy_text;
        private boolean dynamic_navigation_drawer_enable;
        private RideLaterBean ride_later;
        /**
         * Each entry carries only a name, slag, icon and description; the order of the list is the
         * order it had in the JSON.
         */
        private List<SegmentsBean> segments;
        private boolean contactless_delivery;
        private String price_format;
        private SocialBean social;
        private boolean show_polyline;
        private AppMaintainanceBean app_maintainance;
        private String drop_map_marker;
        private boolean app_auto_cashout;
        private boolean show_single_segment_home_screen;
        private String app_loading_bar;
        private boolean fare_breakup_view;
        private boolean mileage_reward;
        private boolean rate_us_user_driver;
        private boolean referral_autofill;

        public List<PaymentOptionBean> getPaymentOption() {
            return paymentOption;
        }

        public ThemeCofigBean getTheme_cofig() {
            return theme_cofig;
        }

        public List<CountriesBean> getCountries() {
            return countries;
        }

        public GeneralConfigBean getGeneral_config() {
            return general_config;
        }

        public RideConfigBean getRide_config() {
            return ride_config;
        }

        public RegisterBean getRegister() {
            return register;
        }

        public KeyDataBean getKey_data() {
            return key_data;
        }

        public List<LanguagesBean> getLanguages() {
            return languages;
        }

        public List<DynamicNavigationDrawerBean> getDynamic_navigation_drawer() {
            return dynamic_navigation_drawer;
        }

        public boolean isApp_isocode_list() {
            return app_isocode_list;
        }

        public List<NavigationDrawerBean> getNavigation_drawer() {
            return navigation_drawer;
        }

        public HandymanBiddingBean getHandyman_bidding() {
            return handyman_bidding;
        }

        public String getAdd_card_option() {
            return add_card_option;
        }

        public LoginBean getLogin() {
            return login;
        }

        public String getPickup_map_marker() {
            return pickup_map_marker;
        }

        public boolean isHandyman_clubbing() {
            return handyman_clubbing;
        }

        /**
         * Boolean getters here mix prefixes: this one, getContactless_delivery and
         * getFare_breakup_view use get, while most others use is. Callers must use each name
         * exactly as written.
         */
        public boolean getAccept_mobile_number_without_zero() {
            return accept_mobile_number_without_zero;
        }

        public AppVersionBean getApp_version() {
            return app_version;
        }

        public CustomerSupportBean getCustomer_support() {
            return customer_support;
        }

        public String getFare_policy_text() {
            return fare_policy_text;
        }

        public boolean isDynamic_navigation_drawer_enable() {
            return dynamic_navigation_drawer_enable;
        }

        public RideLaterBean getRide_later() {
            return ride_later;
        }

        public List<SegmentsBean> getSegments() {
            return segments;
        }

        public boolean getContactless_delivery() {
            return contactless_delivery;
        }

        public String getPrice_format() {
            return price_format;
        }

        public SocialBean getSocial() {
            return social;
        }

        public boolean isShow_polyline() {
            return show_polyline;
        }

        public AppMaintainanceBean getApp_maintainance() {
            return app_maintainance;
        }

        public String getDrop_map_marker() {
            return drop_map_marker;
        }

        public boolean isApp_auto_cashout() {
            return app_auto_cashout;
        }

        public boolean isShow_single_segment_home_screen() {
            return show_single_segment_home_screen;
        }

        public String getApp_loading_bar() {
            return app_loading_bar;
        }

        public boolean getFare_breakup_view() {
            return fare_breakup_view;
        }

        public boolean isMileage_reward() {
            return mileage_reward;
        }

        public boolean isRate_us_user_driver() {
            return rate_us_user_driver;
        }

        public boolean isReferral_autofill() {
            return referral_autofill;
        }

        /**
         * One payment option: id, name, slug, payment_type and a translation. Its settings come
         * both as the params string and as the params_arr object, and each is read through its own
         * getter.
         */
        public static class PaymentOptionBean {
            private int id;
            private String name;
            private String slug;
            private String params;
            private String payment_option_translation;
            private String payment_type;
            /**
             * Null when the option has no params_arr object, so getParams_arr().getX() needs a
             * guard.
             */
            private ParamsArrBean params_arr;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getSlug() {
                return slug;
            }

            public String getParams() {
                return params;
            }

            public String getPayment_option_translation() {
                return payment_option_translation;
            }

            public String getPayment_type() {
                return payment_type;
            }

            public ParamsArrBean getParams_arr() {
                return params_arr;
            }

            /**
             * Gateway settings for one option: the public, secret and encrypted keys, a live flag,
             * an auth token and the redirect, fail, success and payment URLs. All of them are kept
             * as strings.
             */
            public static class ParamsArrBean {
                private String api_public_key;
                private String api_secret_key;
                private String api_encrypted_key;
                /**
                 * Kept as a string, so callers compare its text rather than read a boolean.
                 */
                private String is_live;
                private String auth_token;
                private String payment_redirect_url;
                private String payment_fail_url;
                private String payment_success_url;
                private String payment_url;

                public String getApi_public_key() {
                    return api_public_key;
                }

                public String getApi_secret_key() {
                    return api_secret_key;
                }

                public String getApi_encrypted_key() {
                    return api_encrypted_key;
                }

                public String getIs_live() {
                    return is_live;
                }

                public String getAuth_token() {
                    return auth_token;
                }

                public String getPayment_redirect_url() {
                    return payment_redirect_url;
                }

                public String getPayment_fail_url() {
                    return payment_fail_url;
                }

                public String getPayment_success_url() {
                    return payment_success_url;
                }

                public String getPayment_url() {
                    return payment_url;
                }
            }
        }

        /**
         * Look-and-feel settings: the user colours as strings, the logo, the intro screens and the
         * font settings. font_family and font_size are public fields without getters; font_config
         * is read through getFont_config.
         */
        public static class ThemeCofigBean {
            public String font_family;
            public FontSizeBean font_size;
            private boolean font_config;
            private List<UserIntroScreenBean> user_intro_screen;
            private String primary_color_user;
            private String user_app_logo;
            private String call_button_color;
            private String chat_button_color;
            private String cancel_button_color;
            private String share_button_color;

            public boolean getFont_config() {
                return font_config;
            }

            public List<UserIntroScreenBean> getUser_intro_screen() {
                return user_intro_screen;
            }

            public String getPrimary_color_user() {
                return primary_color_user;
            }

            public String getUser_app_logo() {
                return user_app_logo;
            }

            public String getCall_button_color() {
                return call_button_color;
            }

            public String getChat_button_color() {
                return chat_button_color;
            }

            public String getCancel_button_color() {
                return cancel_button_color;
            }

            public String getShare_button_color() {
                return share_button_color;
            }

            /**
             * Nine named sizes from tiny to xxx_large, each a public string. Turning one into a
             * number is left to the reader, and a missing key leaves it null.
             */
            public static class FontSizeBean {
                public String tiny;
                public String small;
                public String m_small;
                public String medium;
                public String normal;
                public String large;
                public String x_large;
                public String xx_large;
                public String xxx_large;
            }

            /**
             * One intro page, made of an image reference and its text; pages come in list order.
             */
            public static class UserIntroScreenBean {
                private String image;
                private String text;

                public String getImage() {
                    return image;
                }

                public String getText() {
                    return text;
                }
            }
        }

        /**
         * One country: name, phonecode, country_code and the phone length bounds as ints. If the
         * JSON omits a bound, maxNumPhone or minNumPhone reads 0.
         */
        public static class CountriesBean {
            private int id;
            private String name;
            private String phonecode;
            private String country_code;
            private int maxNumPhone;
            private int minNumPhone;
            /**
             * Null when absent; an empty list and a missing key are different cases for the
             * caller.
             */
            private List<String> sub_area_codes;
            /**
             * Public and without a getter; each entry holds its amount as a string.
             */
            public List<TipShortAmountBean> tip_short_amount;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getPhonecode() {
                return phonecode;
            }

            public String getCountry_code() {
                return country_code;
            }

            public int getMaxNumPhone() {
                return maxNumPhone;
            }

            public int getMinNumPhone() {
                return minNumPhone;
            }

            public List<String> getSub_area_codes() {
                return sub_area_codes;
            }

            public static class TipShortAmountBean {
                public String amount;
            }
        }

        /**
         * Feature switches and general values. demo_login_message is the only public field here
         * and has no getter.
         */
        public static class GeneralConfigBean {
            public String demo_login_message;
            /**
             * The switch and the two key strings are only held here; nothing in this class uses
             * them.
             */
            private boolean encrypt_decrypt_configuration;
            private String encrypt_decrypt_secret_key;
            private String encrypt_decrypt_iv_key;
            private List<UserWalletPackageBean> user_wallet_package;
            /**
             * A string, unlike the boolean switches around it, so callers compare its text.
             */
            private String subarea_code_enable;
            /**
             * This int, segment_per_raw and autocomplete_start read 0 when their keys are missing,
             * and callers receive that 0 as it is.
             */
            private int lat_long_storing_at;
            private boolean otp_from_firebase;
            private boolean no_of_bags;
            private boolean restrict_country_wise_searching;
            private int segment_per_raw;
            private boolean additional_info;
            private boolean no_of_children;
            private boolean no_of_person;
            private boolean handyman_category_view;
            private boolean homescreen_estimate_fare;
            private boolean referral_code_mandatory_user_signup;
            private boolean user_document;
            private int autocomplete_start;
            /**
             * Each entry pairs an int id with its question text; the list is null if the key is
             * absent.
             */
            private List<SecurityQuestionsBean> security_questions;
            private boolean favourite_driver_module;
            private String googleKey;
            private boolean baby_seat_enable;
            private boolean ordering_for_someone_configuration;
            private boolean user_cpf_number_enable;
            private boolean vehicle_ac_enable;
            private boolean wheel_chair_enable;
            private boolean emergency_contact;
            /**
             * Entries hold only a name string.
             */
            private List<NoOfPoolSeatsBean> no_of_pool_seats;
            private String payment_image;
            private boolean chat;
            private boolean security_question;
            private boolean static_map;
            private boolean transfer_money_enable;
            private boolean wallet;
            private String default_language;
            private String logo_main;
            private boolean advance_payment_of_min_bill;
            private boolean countrywise_payment_gateway;
            private boolean demo;
            private boolean family_member_enable;
            private boolean referral_code_enable;
            private boolean show_logo_main;
            private boolean user_face_recognition;

            public boolean isEncrypt_decrypt_configuration() {
                return encrypt_decrypt_configuration;
            }

            public String getEncrypt_decrypt_secret_key() {
                return encrypt_decrypt_secret_key;
            }

            public String getEncrypt_decrypt_iv_key() {
                return encrypt_decrypt_iv_key;
            }

            public List<UserWalletPackageBean> getUser_wallet_package() {
                return user_wallet_package;
            }

            public String getSubarea_code_enable() {
                return subarea_code_enable;
            }

            public int getLat_long_storing_at() {
                return lat_long_storing_at;
            }

            public boolean isOtp_from_firebase() {
                return otp_from_firebase;
            }

            public boolean isNo_of_bags() {
                return no_of_bags;
            }

            public boolean isRestrict_country_wise_searching() {
                return restrict_country_wise_searching;
            }

            public int getSegment_per_raw() {
                return segment_per_raw;
            }

            public boolean isAdditional_info() {
                return additional_info;
            }

            public boolean isNo_of_children() {
                return no_of_children;
            }

            public boolean isNo_of_person() {
                return no_of_person;
            }

            public boolean isHandyman_category_view() {
                return handyman_category_view;
            }

            public boolean isHomescreen_estimate_fare() {
                return homescreen_estimate_fare;
            }

            public boolean isReferral_code_mandatory_user_signup() {
                return referral_code_mandatory_user_signup;
            }

            public boolean isUser_document() {
                return user_document;
            }

            public int getAutocomplete_start() {
                return autocomplete_start;
            }

            public List<SecurityQuestionsBean> getSecurity_questions() {
                return security_questions;
            }

            public boolean isFavourite_driver_module() {
                return favourite_driver_module;
            }

            public String getGoogleKey() {
                return googleKey;
            }

            /**
             * Lets googleKey be overwritten after parsing, so later readers of this object see the
             * new value.
             */
            public void setGoogleKey(String googleKey) {
                this.googleKey = googleKey;
            }

            public boolean isBaby_seat_enable() {
                return baby_seat_enable;
            }

            public boolean isOrdering_for_someone_configuration() {
                return ordering_for_someone_configuration;
            }

            public boolean isUser_cpf_number_enable() {
                return user_cpf_number_enable;
            }

            public boolean isVehicle_ac_enable() {
                return vehicle_ac_enable;
            }

            public boolean isWheel_chair_enable() {
                return wheel_chair_enable;
            }

            public boolean isEmergency_contact() {
                return emergency_contact;
            }

            public List<NoOfPoolSeatsBean> getNo_of_pool_seats() {
                return no_of_pool_seats;
            }

            public String getPayment_image() {
                return payment_image;
            }

            public boolean isChat() {
                return chat;
            }

            public boolean isSecurity_question() {
                return security_question;
            }

            public boolean isStatic_map() {
                return static_map;
            }

            public boolean isTransfer_money_enable() {
                return transfer_money_enable;
            }

            public boolean isWallet() {
                return wallet;
            }

            public String getDefault_language() {
                return default_language;
            }

            public String getLogo_main() {
                return logo_main;
            }

            public boolean isAdvance_payment_of_min_bill() {
                return advance_payment_of_min_bill;
            }

            public boolean isCountrywise_payment_gateway() {
                return countrywise_payment_gateway;
            }

            public boolean isDemo() {
                return demo;
            }

            public boolean isFamily_member_enable() {
                return family_member_enable;
            }

            public boolean isReferral_code_enable() {
                return referral_code_enable;
            }

            public boolean isShow_logo_main() {
                return show_logo_main;
            }

            public boolean isUser_face_recognition() {
                return user_face_recognition;
            }

            /**
             * One wallet package, holding its amount as a string.
             */
            public static class UserWalletPackageBean {
                private String amount;

                public String getAmount() {
                    return amount;
                }
            }

            public static class SecurityQuestionsBean {
                private int id;
                private String question;

                public int getId() {
                    return id;
                }

                public String getQuestion() {
                    return question;
                }
            }

            public static class NoOfPoolSeatsBean {
                private String name;

                public String getName() {
                    return name;
                }
            }
        }

        /**
         * Ride settings. rental and normal share RideTypeBean, so both are read the same way.
         */
        public static class RideConfigBean {
            private String home_screen_view;
            private int delivery_app_theme;
            private boolean gender_matching;
            private boolean multiple_rides;
            private boolean add_note;
            private RideTypeBean rental;
            private RideTypeBean normal;
            /**
             * An int, so a missing key reads 0.
             */
            private int total_distination;
            private boolean category_vehicle_type_module;
            private boolean change_payment_method;

            public String getHome_screen_view() {
                return home_screen_view;
            }

            public int getDelivery_app_theme() {
                return delivery_app_theme;
            }

            public boolean isGender_matching() {
                return gender_matching;
            }

            public boolean isMultiple_rides() {
                return multiple_rides;
            }

            public boolean isAdd_note() {
                return add_note;
            }

            public RideTypeBean getRental() {
                return rental;
            }

            public RideTypeBean getNormal() {
                return normal;
            }

            public int getTotal_distination() {
                return total_distination;
            }

            public boolean isCategory_vehicle_type_module() {
                return category_vehicle_type_module;
            }

            public boolean isChange_payment_method() {
                return change_payment_method;
            }

            /**
             * Holds drop_location with separate ride_now and ride_later flags. If the object is
             * absent, getDrop_location returns null.
             */
            public static class RideTypeBean {
                private DropLocationBean drop_location;

                public DropLocationBean getDrop_location() {
                    return drop_location;
                }

                public static class DropLocationBean {
                    private boolean ride_now;
                    private boolean ride_later;

                    public boolean isRide_now() {
                        return ride_now;
                    }

                    public boolean isRide_later() {
                        return ride_later;
                    }
                }
            }
        }

        /**
         * Sign-up switches, all booleans, so any key missing from the JSON reads false.
         */
        public static class RegisterBean {
            private boolean user_phone_otp;
            private boolean smoker;
            private boolean user_email_otp;
            private boolean gender;
            private boolean phone;
            private boolean userImage_enable;
            private boolean email;
            private boolean user_email_visibility;

            public boolean isUser_phone_otp() {
                return user_phone_otp;
            }

            public boolean isSmoker() {
                return smoker;
            }

            public boolean isUser_email_otp() {
                return user_email_otp;
            }

            public boolean isGender() {
                return gender;
            }

            public boolean isPhone() {
                return phone;
            }

            public boolean isUserImage_enable() {
                return userImage_enable;
            }

            public boolean isEmail() {
                return email;
            }

            public boolean isUser_email_visibility() {
                return user_email_visibility;
            }
        }

        /**
         * The two key strings have setters, so both can be replaced after the configuration has
         * been parsed.
         */
        public static class KeyDataBean {
            private String user_android_key;
            private String user_ios_key;

            public String getUser_android_key() {
                return user_android_key;
            }

            /**
             * Together with setUser_ios_key and setGoogleKey, this is one of the three setters in
             * the whole class.
             */
            public void setUser_android_key(String user_android_key) {
                this.user_android_key = user_android_key;
            }

            public String getUser_ios_key() {
                return user_ios_key;
            }

            public void setUser_ios_key(String user_ios_key) {
                this.user_ios_key = user_ios_key;
            }
        }

        /**
         * One language: a locale string and its display name.
         */
        public static class LanguagesBean {
            private String locale;
            private String name;

            public String getLocale() {
                return locale;
            }

            public String getName() {
                return name;
            }
        }

        /**
         * Only public fields; type, image, name and sub_menus are read directly.
         */
        public static class DynamicNavigationDrawerBean {
            public String type;
            public String image;
            public String name;
            public List<SubMenusBean> sub_menus;

            /**
             * Only name has a getter; type and value are read as fields.
             */
            public static class SubMenusBean {
                public String type;
                public String name;
                public String value;

                public String getName() {
                    return name;
                }
            }
        }

        /**
         * One drawer entry: slug, name, image, text_colour and url, all strings.
         */
        public static class NavigationDrawerBean {
            private String slug;
            private String name;
            private String image;
            private String text_colour;
            private String url;

            public String getSlug() {
                return slug;
            }

            public String getName() {
                return name;
            }

            public String getImage() {
                return image;
            }

            public String getText_colour() {
                return text_colour;
            }

            public String getUrl() {
                return url;
            }
        }

        /**
         * The module type as a string plus two boolean bidding switches.
         */
        public static class HandymanBiddingBean {
            private String module_type;
            private boolean handyman_manual_bidding;
            private boolean user_bid_enable;

            public String getModule_type() {
                return module_type;
            }

            public boolean isHandyman_manual_bidding() {
                return handyman_manual_bidding;
            }

            public boolean isUser_bid_enable() {
                return user_bid_enable;
            }
        }

        /**
         * Login switches, all booleans defaulting to false when absent.
         */
        public static class LoginBean {
            private boolean email;
            private boolean phone;
            private boolean otp;
            private boolean ignore_login;
            private boolean skip_login;

            public boolean isEmail() {
                return email;
            }

            public boolean isPhone() {
                return phone;
            }

            public boolean isOtp() {
                return otp;
            }

            public boolean isIgnore_login() {
                return ignore_login;
            }

            public boolean isSkip_login() {
                return skip_login;
            }
        }

        /**
         * Version dialog settings: whether to show it, whether it is mandatory, and its message.
         */
        public static class AppVersionBean {
            private boolean show_dialog;
            private boolean mandatory;
            private String dialog_message;

            public boolean isShow_dialog() {
                return show_dialog;
            }

            public boolean isMandatory() {
                return mandatory;
            }

            public String getDialog_message() {
                return dialog_message;
            }
        }

        /**
         * Carries a single show_dialog flag.
         */
        public static class AppMaintainanceBean {
            private boolean show_dialog;

            public boolean isShow_dialog() {
                return show_dialog;
            }
        }

        /**
         * Carries only the support mail string.
         */
        public static class CustomerSupportBean {
            private String mail;

            public String getMail() {
                return mail;
            }
        }

        /**
         * Hours, days and outstation time all arrive as strings, so callers parse them before any
         * arithmetic.
         */
        public static class RideLaterBean {
            private String ride_later_hours;
            private String rental_ride_later_hours;
            private String outstation_time;
            private String ride_later_max_num_days;

            public String getRide_later_hours() {
                return ride_later_hours;
            }

            public String getRental_ride_later_hours() {
                return rental_ride_later_hours;
            }

            public String getOutstation_time() {
                return outstation_time;
            }

            public String getRide_later_max_num_days() {
                return ride_later_max_num_days;
            }
        }

        /**
         * Read through getSlag under that exact name.
         */
        public static class SegmentsBean {
            private String name;
            private String slag;
            private String icon;
            private String description;

            public String getName() {
                return name;
            }

            public String getSlag() {
                return slag;
            }

            public String getIcon() {
                return icon;
            }

            public String getDescription() {
                return description;
            }
        }

        /**
         * Two boolean login switches plus the facebookKey string.
         */
        public static class SocialBean {
            private boolean facebook;
            private boolean google;
            private String facebookKey;

            public boolean isFacebook() {
                return facebook;
            }

            public boolean isGoogle() {
                return google;
            }

            public String getFacebookKey() {
                return facebookKey;
            }
        }
    }
}
