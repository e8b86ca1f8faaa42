/*
 * Decides whether an int context number belongs to a fixed, hard-coded set by mapping it through
 * one switch onto an s_2 constant and then testing the result for null. The shared static instance
 * is the usual way to reach this check through the ContextFilter interface. No fields are read or
 * written during a call, so calls need no order or setup, and repeating a call with the same
 * argument gives the same outcome. Accepted numbers form scattered runs rather than one range, so
 * adding or removing a code means editing a case label here. Any number without a label, including
 * every negative value, is rejected.
 */
package app.context;

import com.google.android.gms.internal.contextmanager.s_2;

/**
 * {@link ContextFilter} that accepts exactly the context numbers that map to an {@link s_2} value.
 */
public final class ContextValidator implements ContextFilter {
  /**
   * One shared filter for callers that need a ContextFilter. The class keeps no instance fields,
   * so every call on it depends only on its argument. The implicit public constructor still allows
   * other instances, and they behave the same way.
   */
  public static final ContextFilter instance = new ContextValidator();

  /**
   * Returns true when the argument matches one of the case labels below and false otherwise. For
   * example, 7 reaches the label assigning SCREEN and yields true, while 33 has no label, falls to
   * default and yields false. The method neither throws on unknown input nor clamps it.
   * Out-of-range, negative and very large values all take the default path.
   */
  @Override
  public final boolean isKnownContext(int context) {
    // Holds the constant chosen by the switch. Only whether it is null matters to the result; the
    // constant itself is neither returned nor stored anywhere.
    s_2 compileTimeNameIfAvailable;
    // Java resolves case labels by value, so their textual order has no effect on which branch
    // runs, and several labels here are out of numeric order. Duplicate labels are a compile
    // error, which stops one number from being mapped twice when a case is added. Any new label
    // must use a number not already present below.
    switch (context) {
      // 0 is handled like any other listed number. It has its own label here, so the result for 0
      // is decided the same way as for 7, not by the default branch.
      case 0:
        compileTimeNameIfAvailable = s_2.UNKNOWN_CONTEXT_NAME;
        break;
      case 1:
        compileTimeNameIfAvailable = s_2.USER_LOCATION;
        break;
      case 2:
        compileTimeNameIfAvailable = s_2.USER_LOCATION_FAMILIARITY;
        break;
      case 3:
        compileTimeNameIfAvailable = s_2.USER_LOCATION_FORECAST;
        break;
      case 4:
        compileTimeNameIfAvailable = s_2.MAPS_VIEWPORT;
        break;
      case 5:
        compileTimeNameIfAvailable = s_2.MAPS_VIEWPORT_FAMILIARITY;
        break;
      case 6:
        compileTimeNameIfAvailable = s_2.DETECTED_ACTIVITY;
        break;
      case 7:
        compileTimeNameIfAvailable = s_2.SCREEN;
        break;
      case 8:
        compileTimeNameIfAvailable = s_2.POWER_CONNECTION;
        break;
      case 9:
        compileTimeNameIfAvailable = s_2.TRUST_SIGNAL;
        break;
      case 10:
        compileTimeNameIfAvailable = s_2.TRUST_DECISION;
        break;
      case 11:
        compileTimeNameIfAvailable = s_2.EXPERIMENTAL1_UPLOAD_RESTRICTED;
        break;
      case 12:
        compileTimeNameIfAvailable = s_2.EXPERIMENTAL2_UPLOAD_OK;
        break;
      case 13:
        compileTimeNameIfAvailable = s_2.EXPERIMENTAL3_UPLOAD_OK;
        break;
      case 14:
        compileTimeNameIfAvailable = s_2.SNAPPED_TO_ROAD_LOCATION;
        break;
      case 15:
        compileTimeNameIfAvailable = s_2.SEMANTIC_STATE;
        break;
      case 16:
        compileTimeNameIfAvailable = s_2.TRAVEL;
        break;
      case 17:
        compileTimeNameIfAvailable = s_2.WIFI_SCAN;
        break;
      case 18:
        compileTimeNameIfAvailable = s_2.PLACES;
        break;
      case 19:
        compileTimeNameIfAvailable = s_2.CALENDAR_EVENT;
        break;
      case 20:
        compileTimeNameIfAvailable = s_2.RUNNING_APPS;
        break;
      case 21:
        compileTimeNameIfAvailable = s_2.CONTENT_INTERESTS;
        break;
      case 22:
        compileTimeNameIfAvailable = s_2.CAST_EVENT;
        break;
      case 23:
        compileTimeNameIfAvailable = s_2.PLACE_INTERESTS;
        break;
      case 24:
        compileTimeNameIfAvailable = s_2.AUDIO_STATE;
        break;
      case 25:
        compileTimeNameIfAvailable = s_2.PHONE_LOCK;
        break;
      case 26:
        compileTimeNameIfAvailable = s_2.DETECTED_BEACON;
        break;
      case 27:
        compileTimeNameIfAvailable = s_2.NETWORK_STATE;
        break;
      case 28:
        compileTimeNameIfAvailable = s_2.RECENT_VISITS;
        break;
      case 29:
        compileTimeNameIfAvailable = s_2.SNAPPED_PLACES;
        break;
      case 30:
        compileTimeNameIfAvailable = s_2.SNAPPED_CITY;
        break;
      case 31:
        compileTimeNameIfAvailable = s_2.WEATHER;
        break;
      case 32:
        compileTimeNameIfAvailable = s_2.WANDER_STATE;
        break;
      // Numbering skips 33. The labels run 0 through 32 and resume at 34, so 33 falls to default
      // and is rejected.
      case 34:
        compileTimeNameIfAvailable = s_2.PROVIDER_AFFINITIES;
        break;
      case 35:
        compileTimeNameIfAvailable = s_2.ROUTINES;
        break;
      case 36:
        compileTimeNameIfAvailable = s_2.DAY_ATTRIBUTES;
        break;
      case 37:
        compileTimeNameIfAvailable = s_2.PHONE_CALL;
        break;
      case 38:
        compileTimeNameIfAvailable = s_2.PROXIMITY_DISTANCE;
        break;
      case 39:
        compileTimeNameIfAvailable = s_2.INSTALLED_APPS;
        break;
      case 40:
        compileTimeNameIfAvailable = s_2.SHOPPING;
        break;
      case 41:
        compileTimeNameIfAvailable = s_2.PERSONAS;
        break;
      case 42:
        compileTimeNameIfAvailable = s_2.LANGUAGES;
        break;
      case 43:
        compileTimeNameIfAvailable = s_2.SUN_STATE;
        break;
      case 44:
        compileTimeNameIfAvailable = s_2.DEMOGRAPHICS;
        break;
      case 45:
        compileTimeNameIfAvailable = s_2.TIME_PROPERTY;
        break;
      case 46:
        compileTimeNameIfAvailable = s_2.DESTINATION_PREDICTION;
        break;
      case 47:
        compileTimeNameIfAvailable = s_2.PARKING_LOCATIONS;
        break;
      case 48:
        compileTimeNameIfAvailable = s_2.USER_VELOCITY;
        break;
      case 49:
        compileTimeNameIfAvailable = s_2.PERSONAL_INTELLIGENCE;
        break;
      case 50:
        compileTimeNameIfAvailable = s_2.QUERY_PIVOT;
        break;
      case 51:
        compileTimeNameIfAvailable = s_2.PROACTIVE_INTENTS;
        break;
      case 52:
        compileTimeNameIfAvailable = s_2.XGEO_HEADER;
        break;
      case 53:
        compileTimeNameIfAvailable = s_2.DISTILL_LOCATION_PROFILE;
        break;
      case 54:
        compileTimeNameIfAvailable = s_2.USER_EMBEDDING;
        break;
      case 55:
        compileTimeNameIfAvailable = s_2.WEATHER_INTERNAL;
        break;
      case 56:
        compileTimeNameIfAvailable = s_2.INTEREST_ENTITY_EMBEDDINGS;
        break;
      case 57:
        compileTimeNameIfAvailable = s_2.INDOOR_OUTDOOR;
        break;
      case 58:
        compileTimeNameIfAvailable = s_2.VASCO_TASK_SUGGESTIONS;
        break;
      case 59:
        compileTimeNameIfAvailable = s_2.DND_MODE;
        break;
      case 60:
        compileTimeNameIfAvailable = s_2.CURRENT_PLACES;
        break;
      case 61:
        compileTimeNameIfAvailable = s_2.AWARE_PROFILE;
        break;
      case 62:
        compileTimeNameIfAvailable = s_2.DEVICE_LOCALE;
        break;
      case 63:
        compileTimeNameIfAvailable = s_2.ACTIVITY_TIMELINE;
        break;
      // 64, 65, 66, 69 and 72 have no label anywhere in this switch, so they are rejected. 67, 68,
      // 70 and 71 are accepted, but their labels appear further down.
      case 73:
        compileTimeNameIfAvailable = s_2.CONTENT_CONSUMPTION;
        break;
      case 74:
        compileTimeNameIfAvailable = s_2.SEMANTIC_LOCATION;
        break;
      case 75:
        compileTimeNameIfAvailable = s_2.LOCATION_CONTEXT;
        break;
      case 76:
        compileTimeNameIfAvailable = s_2.SEARCH_INPUT_METHOD;
        break;
      case 77:
        compileTimeNameIfAvailable = s_2.KE_PARAMS;
        break;
      case 78:
        compileTimeNameIfAvailable = s_2.PRODUCT_USER_STATE;
        break;
      case 79:
        compileTimeNameIfAvailable = s_2.ACTIVITY_TRANSPOSE;
        break;
      case 80:
        compileTimeNameIfAvailable = s_2.SEARCH_UGC_INTERESTS;
        break;
      case 81:
        compileTimeNameIfAvailable = s_2.ON_COMMUTE;
        break;
      case 82:
        compileTimeNameIfAvailable = s_2.USER_RELATION_TO_PLACES;
        break;
      // The label for 67 sits after 82 in the text. As with every label, its placement does not
      // change which numbers are accepted.
      case 67:
        compileTimeNameIfAvailable = s_2.MAPS_NAVIGATION_STATE;
        break;
      // 10011 is accepted while 10010 has no label. Combined with the labels further down, the run
      // starting at 10000 accepts 10000 through 10009 and then 10011 only.
      case 10011:
        compileTimeNameIfAvailable = s_2.DOMAIN_INTERESTS;
        break;
      // 93 is listed before 84. 83 has no label, so together with the labels that follow, the
      // accepted run here is 84 through 123, with 83 rejected.
      case 93:
        compileTimeNameIfAvailable = s_2.SEARCH_SUGGEST_STATE;
        break;
      case 84:
        compileTimeNameIfAvailable = s_2.DISCOVER_ACTIONS_PROFILE;
        break;
      case 85:
        compileTimeNameIfAvailable = s_2.RELATED_ACTIVITY;
        break;
      case 86:
        compileTimeNameIfAvailable = s_2.STATEFUL_ACTIVITY_RECOMMENDED;
        break;
      case 87:
        compileTimeNameIfAvailable = s_2.STATEFUL_ACTIVITY_RELATED;
        break;
      case 88:
        compileTimeNameIfAvailable = s_2.STATEFUL_ACTIVITY_RENDERABLE;
        break;
      case 89:
        compileTimeNameIfAvailable = s_2.STATEFUL_TASK_ACTIVE;
        break;
      case 90:
        compileTimeNameIfAvailable = s_2.STATEFUL_TASK_RELATED;
        break;
      case 91:
        compileTimeNameIfAvailable = s_2.WIFI_CONNECTION_STATE;
        break;
      case 92:
        compileTimeNameIfAvailable = s_2.GEO_UGC_MOTIVATION;
        break;
      // 68, 70 and 71 are accepted here. 69, which lies between them, has no label, so
      // isKnownContext(69) returns false.
      case 68:
        compileTimeNameIfAvailable = s_2.SEARCH_DEVICE;
        break;
      case 70:
        compileTimeNameIfAvailable = s_2.GEO_NOTIFICATION_SCORES;
        break;
      case 71:
        compileTimeNameIfAvailable = s_2.INTEREST_ENTITY_SIMILARITY;
        break;
      // 94 continues directly after 93, so the labels from 84 up to 123 have no gaps.
      case 94:
        compileTimeNameIfAvailable = s_2.GEO_MERCHANT_IDENTIFICATION_STATE;
        break;
      case 95:
        compileTimeNameIfAvailable = s_2.SHERLOCK_AFFINITY;
        break;
      case 96:
        compileTimeNameIfAvailable = s_2.USER_ACTIVITY_COUNTS;
        break;
      case 97:
        compileTimeNameIfAvailable = s_2.SHOPPING_PREFERENCE_PROFILE;
        break;
      case 98:
        compileTimeNameIfAvailable = s_2.GOG_CONTRIBUTOR_PROFILE;
        break;
      case 99:
        compileTimeNameIfAvailable = s_2.CROSSPATH_REPRESENTATIVE_ITEMS;
        break;
      case 100:
        compileTimeNameIfAvailable = s_2.ENTITY_HISTORY;
        break;
      case 101:
        compileTimeNameIfAvailable = s_2.DISCOVER_USER_ACTIONS_PROFILE;
        break;
      case 102:
        compileTimeNameIfAvailable = s_2.LOCAL_ADS_ENTITY_PREFERENCES;
        break;
      case 103:
        compileTimeNameIfAvailable = s_2.MERCHANT_CLICK_COUNTS;
        break;
      case 104:
        compileTimeNameIfAvailable = s_2.GOG_CAMEO_VIEWS;
        break;
      case 105:
        compileTimeNameIfAvailable = s_2.DAILY_SUN_COUNTS;
        break;
      case 106:
        compileTimeNameIfAvailable = s_2.ASSISTANT_RECIPE_USER_EMBEDDINGS;
        break;
      case 107:
        compileTimeNameIfAvailable = s_2.CORE_INTEREST_EMBEDDINGS;
        break;
      case 108:
        compileTimeNameIfAvailable = s_2.EVENT_USER_EMBEDDINGS;
        break;
      case 109:
        compileTimeNameIfAvailable = s_2.PODCAST_USER_EMBEDDINGS;
        break;
      case 110:
        compileTimeNameIfAvailable = s_2.LONG_TERM_INTEREST_EMBEDDINGS;
        break;
      case 111:
        compileTimeNameIfAvailable = s_2.TVM_TIMELINE_SIGNALS_FEATURES;
        break;
      case 112:
        compileTimeNameIfAvailable = s_2.DISCOVER_QUALIA_PROFILE;
        break;
      case 113:
        compileTimeNameIfAvailable = s_2.DISCOVER_MONET_EMBEDDINGS_FEATURES;
        break;
      case 114:
        compileTimeNameIfAvailable = s_2.W2W_CLICKS;
        break;
      case 115:
        compileTimeNameIfAvailable = s_2.RECOMEDIA_TVM_USER_EMBEDDINGS;
        break;
      case 116:
        compileTimeNameIfAvailable = s_2.UMP_IMPLICIT_WATCH;
        break;
      case 117:
        compileTimeNameIfAvailable = s_2.HOBBES_DEEP_TRENDS_IDLE_USER_EMBEDDINGS;
        break;
      case 118:
        compileTimeNameIfAvailable = s_2.HOBBES_DEEP_TRENDS_FABLE_USER_EMBEDDINGS;
        break;
      case 119:
        compileTimeNameIfAvailable = s_2.AGA_CHURN_PREVENTION_MODEL;
        break;
      case 120:
        compileTimeNameIfAvailable = s_2.USER_ACTIVITY_STORE_ON_EVERGREEN_CONTENT;
        break;
      case 121:
        compileTimeNameIfAvailable = s_2.SHOPPING_PROPERTY_USER_TIMELINE;
        break;
      case 122:
        compileTimeNameIfAvailable = s_2.GROWTH_FACTORS_OPA_CHURN_MODEL;
        break;
      case 123:
        compileTimeNameIfAvailable = s_2.LOCAL_ADS_CHAIN_ENTITY_PREFERENCES;
        break;
      case 126:
        compileTimeNameIfAvailable = s_2.QUALIA_ONLINE_PROFILE;
        break;
      case 127:
        compileTimeNameIfAvailable = s_2.NEWS_QUALIA_PROFILE;
        break;
      case 128:
        compileTimeNameIfAvailable = s_2.STATEFUL_TASK;
        break;
      case 129:
        compileTimeNameIfAvailable = s_2.BOOKS_TIMELINE_SIGNALS_FEATURES;
        break;
      case 130:
        compileTimeNameIfAvailable = s_2.STATEFUL_TASK_ACTIVITY_CARD;
        break;
      case 131:
        compileTimeNameIfAvailable = s_2.STATEFUL_TASK_DISCOVER;
        break;
      case 132:
        compileTimeNameIfAvailable = s_2.W2W_STATEFULNESS;
        break;
      case 133:
        compileTimeNameIfAvailable = s_2.HANDBAG_PERSONALIZED_ENTITIES;
        break;
      case 134:
        compileTimeNameIfAvailable = s_2.LOCAL_ADS_HISTORICAL_ENTITY_PREFERENCES;
        break;
      case 135:
        compileTimeNameIfAvailable = s_2.HORIZONTAL_USER_EMBEDDINGS;
        break;
      case 136:
        compileTimeNameIfAvailable = s_2.RECOMEDIA_BOOKS_USER_EMBEDDINGS;
        break;
      case 137:
        compileTimeNameIfAvailable = s_2.STATEFUL_TASK_TASK_HUB;
        break;
      case 138:
        compileTimeNameIfAvailable = s_2.MONET_ONLINE_EMBEDDINGS;
        break;
      case 139:
        compileTimeNameIfAvailable = s_2.DEEP_NOW_CONTEXT_FEATURES;
        break;
      case 140:
        compileTimeNameIfAvailable = s_2.HOTEL_HOBBES_USER_EMBEDDINGS;
        break;
      case 141:
        compileTimeNameIfAvailable = s_2.STATEFUL_TASK_PREMIUM_ASSISTANT;
        break;
      case 142:
        compileTimeNameIfAvailable = s_2.STATEFUL_TASK_NOTIFICATIONS;
        break;
      case 143:
        compileTimeNameIfAvailable = s_2.PETACAT_ONLINE_PROFILE;
        break;
      case 144:
        compileTimeNameIfAvailable = s_2.DISCOVER_MONET_PILOT_EMBEDDINGS_FEATURES;
        break;
      // The two largest accepted numbers, 100000 and 99999, appear in the middle of the switch.
      // Any int above 100000 has no label and is rejected.
      case 100000:
        compileTimeNameIfAvailable = s_2.DUMMY_EXPERIMENTAL_AUTO_RW_1;
        break;
      case 99999:
        compileTimeNameIfAvailable = s_2.DUMMY_EXPERIMENTAL_AUTO_RW_MARKER;
        break;
      // 125 is accepted but 124 has no label. Together with the labels 126 through 144 above, this
      // gives the run 125 to 144.
      case 125:
        compileTimeNameIfAvailable = s_2.VIEW_DEMOTION_AGGREGATES;
        break;
      // Numbers from 145 up to 9999 have no label and are rejected. The next accepted run starts
      // here at 10000.
      case 10000:
        compileTimeNameIfAvailable = s_2.USER_LOCATION_FAMILIARITY_MODEL;
        break;
      case 10001:
        compileTimeNameIfAvailable = s_2.HOTWORD_SPEAKER_MODEL;
        break;
      case 10002:
        compileTimeNameIfAvailable = s_2.UDC_FOOTPRINTS_SETTINGS_MODEL;
        break;
      case 10003:
        compileTimeNameIfAvailable = s_2.SAFE_LOCATION_MODEL;
        break;
      case 10004:
        compileTimeNameIfAvailable = s_2.PERSONALIZED_PLACES;
        break;
      case 10005:
        compileTimeNameIfAvailable = s_2.ALIASED_PLACES;
        break;
      case 10006:
        compileTimeNameIfAvailable = s_2.CONTEXT_DELTA;
        break;
      case 10007:
        compileTimeNameIfAvailable = s_2.LOCALE_BASED_TIME_MODEL;
        break;
      case 10008:
        compileTimeNameIfAvailable = s_2.FENCE_FEEDBACK;
        break;
      case 10009:
        compileTimeNameIfAvailable = s_2.FENCE_STATE;
        break;
      // 10999 stands alone. 10010 and 10012 through 10998 have no label, and the following run
      // begins at 11000.
      case 10999:
        compileTimeNameIfAvailable = s_2.LOCALLY_PRODUCED_BLOCK_START_MARKER;
        break;
      // 11000 through 11009 form a run of ten consecutive labels. 11010 through 11998 are
      // rejected.
      case 11000:
        compileTimeNameIfAvailable = s_2.UNSPECIFIED_LOCAL_CONTEXT0;
        break;
      case 11001:
        compileTimeNameIfAvailable = s_2.UNSPECIFIED_LOCAL_CONTEXT1;
        break;
      case 11002:
        compileTimeNameIfAvailable = s_2.UNSPECIFIED_LOCAL_CONTEXT2;
        break;
      case 11003:
        compileTimeNameIfAvailable = s_2.UNSPECIFIED_LOCAL_CONTEXT3;
        break;
      case 11004:
        compileTimeNameIfAvailable = s_2.UNSPECIFIED_LOCAL_CONTEXT4;
        break;
      case 11005:
        compileTimeNameIfAvailable = s_2.UNSPECIFIED_LOCAL_CONTEXT5;
        break;
      case 11006:
        compileTimeNameIfAvailable = s_2.UNSPECIFIED_LOCAL_CONTEXT6;
        break;
      case 11007:
        compileTimeNameIfAvailable = s_2.UNSPECIFIED_LOCAL_CONTEXT7;
        break;
      case 11008:
        compileTimeNameIfAvailable = s_2.UNSPECIFIED_LOCAL_CONTEXT8;
        break;
      case 11009:
        compileTimeNameIfAvailable = s_2.UNSPECIFIED_LOCAL_CONTEXT9;
        break;
      // 11999 is accepted on its own, just ahead of the run 12000 through 12009.
      case 11999:
        compileTimeNameIfAvailable = s_2.BACKEND_PRODUCED_BLOCK_START_MARKER;
        break;
      // 12000 through 12009 form the last run of ten consecutive labels. 12010 up to 99998 have no
      // label and are rejected.
      case 12000:
        compileTimeNameIfAvailable = s_2.UNSPECIFIED_BACKEND_CONTEXT0;
        break;
      case 12001:
        compileTimeNameIfAvailable = s_2.UNSPECIFIED_BACKEND_CONTEXT1;
        break;
      case 12002:
        compileTimeNameIfAvailable = s_2.UNSPECIFIED_BACKEND_CONTEXT2;
        break;
      case 12003:
        compileTimeNameIfAvailable = s_2.UNSPECIFIED_BACKEND_CONTEXT3;
        break;
      case 12004:
        compileTimeNameIfAvailable = s_2.UNSPECIFIED_BACKEND_CONTEXT4;
        break;
      case 12005:
        compileTimeNameIfAvailable = s_2.UNSPECIFIED_BACKEND_CONTEXT5;
        break;
      case 12006:
        compileTimeNameIfAvailable = s_2.UNSPECIFIED_BACKEND_CONTEXT6;
        break;
      case 12007:
        compileTimeNameIfAvailable = s_2.UNSPECIFIED_BACKEND_CONTEXT7;
        break;
      case 12008:
        compileTimeNameIfAvailable = s_2.UNSPECIFIED_BACKEND_CONTEXT8;
        break;
      case 12009:
        compileTimeNameIfAvailable = s_2.UNSPECIFIED_BACKEND_CONTEXT9;
        break;
      // Every int without a label lands here, including negative numbers and Integer.MIN_VALUE.
      // Storing null is what makes the final test return false.
      default :
        compileTimeNameIfAvailable = null;
        break;
    }

    // Reduces the chosen constant to a yes-or-no answer. The null stored by the default branch is
    // what turns an unlabeled number into false, while a matched label gives true.
    return compileTimeNameIfAvailable != null;
  }
}
