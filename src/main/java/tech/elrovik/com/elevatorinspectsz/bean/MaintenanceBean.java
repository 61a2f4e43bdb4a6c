/*
 * Holds a flat set of text values as a mutable record, with no logic beyond storing and returning
 * each one. Many values come in pairs: a plain field and a twin with the same name plus _NEW. The
 * shown code keeps both side by side and never compares, copies or syncs them. Each field shown is
 * a String that starts as null, so callers fill an instance through setters in any order and read
 * it back through getters. Nothing here checks format, range or consistency between fields.
 */
package tech.elrovik.com.elevatorinspectsz.bean;

/**
 * Accessor names repeat the upper-case field name after get or set. Under the JavaBeans rule, a
 * name whose first two letters are capitals keeps its case, so each property name matches its
 * field name exactly: getRATED_SPEED maps to RATED_SPEED. Renaming a field or an accessor changes
 * the property name seen by any code that maps by those names.
 */
public class MaintenanceBean {
    /**
     * Fields declared in this block get their accessors further down. Java lets a method use a
     * field declared anywhere in the class, so this layout order has no effect on behaviour.
     */
    private String NEXT_DATE_CHANGE_REASON;
    private String NEXT_MAINTENANCE_DATE;
    private String HIDDEN_TROUBLE_TREATMENT;
    /**
     * Rated speed, manned count and load are kept as text, so a caller that needs arithmetic must
     * parse them itself and handle null, empty or non-numeric input.
     */
    private String RATED_SPEED;
    private String RATED_SPEED_NEW;
    private String RATED_MANNED_NEW;
    private String RATED_MANNED;
    /**
     * Times and dates here are plain strings with no format enforced. Ordering them with String
     * comparison only matches time order if every writer uses one fixed-width layout.
     */
    private String COMPLETION_TIME;
    private String MAINTENANCE_TYPE;
    private String RATED_LOAD_NEW;
    private String RATED_LOAD;
    private String ARRIVAL_TIME;
    private String INPUT_USE_DATE_NEW;
    private String INPUT_USE_DATE;
    private String CONTROL_MODE_NEW;
    private String CONTROL_MODE;
    private String ACCESSORIES_CHANGE_RECORD;
    private String CONFIRM_TIME;
    private String SAFETY_OFFICER_NEW;
    private String SAFETY_OFFICER;
    private String MAINTENANCE_STAFF;
    private String REMARK;
    private String MAINTENANCE_PHONE_NEW;
    private String MAINTENANCE_PHONE;
    private String MAINTENANCE_UNIT;
    private String MAINTENANCE_UNIT_NEW;
    private String SAFETY_PHONE_NEW;
    private String SAFETY_PHONE;
    private String SAFETY_MANAGEMENT_NEW;
    private String SAFETY_MANAGEMENT;
    /**
     * STATUS accepts any string; the shown code defines no set of allowed values.
     */
    private String STATUS;
    private String SIGN_IN_TIME;

    /**
     * Returns null until setTEMPERATURE_RANGE has been called, since the field has no initializer.
     */
    public String getTEMPERATURE_RANGE() {
        return TEMPERATURE_RANGE;
    }

    /**
     * Stores the reference as given, including null. Strings are immutable, so keeping the
     * caller's instance cannot let later changes by the caller leak in.
     */
    public void setTEMPERATURE_RANGE(String TEMPERATURE_RANGE) {
        this.TEMPERATURE_RANGE = TEMPERATURE_RANGE;
    }

    public String getVOLTAGE_RANGE() {
        return VOLTAGE_RANGE;
    }

    public void setVOLTAGE_RANGE(String VOLTAGE_RANGE) {
        this.VOLTAGE_RANGE = VOLTAGE_RANGE;
    }

    public String getWORK_ENVIRONMENT() {
        return WORK_ENVIRONMENT;
    }

    public void setWORK_ENVIRONMENT(String WORK_ENVIRONMENT) {
        this.WORK_ENVIRONMENT = WORK_ENVIRONMENT;
    }

    /**
     * These three fields come after the accessors that use them, which Java allows. Unlike most
     * values in this class, they have no _NEW partner.
     */
    private String TEMPERATURE_RANGE;
    private String VOLTAGE_RANGE;
    private String WORK_ENVIRONMENT;

    public String getINTERNAL_CODE() {
        return INTERNAL_CODE;
    }

    public void setINTERNAL_CODE(String INTERNAL_CODE) {
        this.INTERNAL_CODE = INTERNAL_CODE;
    }

    /**
     * The _NEW accessors touch only INTERNAL_CODE_NEW. Setting it leaves INTERNAL_CODE as it was,
     * and the reverse holds too.
     */
    public String getINTERNAL_CODE_NEW() {
        return INTERNAL_CODE_NEW;
    }

    public void setINTERNAL_CODE_NEW(String INTERNAL_CODE_NEW) {
        this.INTERNAL_CODE_NEW = INTERNAL_CODE_NEW;
    }

    private String INTERNAL_CODE;
    private String INTERNAL_CODE_NEW;

    public String getRECORD_ID() {
        return RECORD_ID;
    }

    public void setRECORD_ID(String RECORD_ID) {
        this.RECORD_ID = RECORD_ID;
    }

    /**
     * RECORD_ID is a plain mutable string. The shown code does not make it unique or non-null, and
     * a setter call can replace it at any time.
     */
    private String RECORD_ID;


    /**
     * Who created the record and who last changed it are stored as given. No setter in this class
     * fills or refreshes them when other fields change.
     */
    public String getCREATED_BY() {
        return CREATED_BY;
    }

    public void setCREATED_BY(String CREATED_BY) {
        this.CREATED_BY = CREATED_BY;
    }

    public String getLAST_UPDATE_BY() {
        return LAST_UPDATE_BY;
    }

    public void setLAST_UPDATE_BY(String LAST_UPDATE_BY) {
        this.LAST_UPDATE_BY = LAST_UPDATE_BY;
    }

    public String getLAST_UPDATE_DATE() {
        return LAST_UPDATE_DATE;
    }

    public void setLAST_UPDATE_DATE(String LAST_UPDATE_DATE) {
        this.LAST_UPDATE_DATE = LAST_UPDATE_DATE;
    }

    public String getCREATION_DATE() {
        return CREATION_DATE;
    }

    public void setCREATION_DATE(String CREATION_DATE) {
        this.CREATION_DATE = CREATION_DATE;
    }

    /**
     * CREATION_DATE and LAST_UPDATE_DATE are strings, so a caller that compares them as times must
     * parse them first.
     */
    private String CREATED_BY;
    private String LAST_UPDATE_BY;
    private String LAST_UPDATE_DATE;
    private String CREATION_DATE;

    /**
     * Setting SERIAL_NUMBER_NEW does not change SERIAL_NUMBER. A caller that wants the new value
     * to replace the old one must copy it explicitly.
     */
    public String getSERIAL_NUMBER() {
        return SERIAL_NUMBER;
    }

    public void setSERIAL_NUMBER(String SERIAL_NUMBER) {
        this.SERIAL_NUMBER = SERIAL_NUMBER;
    }

    public String getSERIAL_NUMBER_NEW() {
        return SERIAL_NUMBER_NEW;
    }

    public void setSERIAL_NUMBER_NEW(String SERIAL_NUMBER_NEW) {
        this.SERIAL_NUMBER_NEW = SERIAL_NUMBER_NEW;
    }

    private String SERIAL_NUMBER;
    private String SERIAL_NUMBER_NEW;

    public String getEQUIPMENT_CODE_NEW() {
        return EQUIPMENT_CODE_NEW;
    }

    public void setEQUIPMENT_CODE_NEW(String EQUIPMENT_CODE_NEW) {
        this.EQUIPMENT_CODE_NEW = EQUIPMENT_CODE_NEW;
    }

    public String getEQUIPMENT_CODE() {
        return EQUIPMENT_CODE;
    }

    public void setEQUIPMENT_CODE(String EQUIPMENT_CODE) {
        this.EQUIPMENT_CODE = EQUIPMENT_CODE;
    }

    /**
     * EQUIPMENT_CODE and EQUIPMENT_CODE_NEW may hold different values at once, and the class keeps
     * both without preferring either.
     */
    private String EQUIPMENT_CODE;
    private String EQUIPMENT_CODE_NEW;

    public String getMAINTEN_UNIT_CODE() {
        return MAINTEN_UNIT_CODE;
    }

    public void setMAINTEN_UNIT_CODE(String MAINTEN_UNIT_CODE) {
        this.MAINTEN_UNIT_CODE = MAINTEN_UNIT_CODE;
    }

    /**
     * MAINTEN_UNIT_CODE keeps its spelling as it stands. The accessor names follow it, so any
     * mapping by property name must use MAINTEN_UNIT_CODE.
     */
    private String MAINTEN_UNIT_CODE;

    public String getUSE_UNIT_CODE() {
        return USE_UNIT_CODE;
    }

    public void setUSE_UNIT_CODE(String USE_UNIT_CODE) {
        this.USE_UNIT_CODE = USE_UNIT_CODE;
    }

    /**
     * USE_UNIT_CODE has no _NEW partner and is set independently of USE_UNIT_NAME.
     */
    private String USE_UNIT_CODE;

    /**
     * CONTROL_MODE and CONTROL_MODE_NEW are declared in the top block, not next to these
     * accessors. When editing, find members by name rather than by position.
     */
    public String getCONTROL_MODE() {
        return CONTROL_MODE;
    }

    public void setCONTROL_MODE(String CONTROL_MODE) {
        this.CONTROL_MODE = CONTROL_MODE;
    }

    public String getCONTROL_MODE_NEW() {
        return CONTROL_MODE_NEW;
    }

    public void setCONTROL_MODE_NEW(String CONTROL_MODE_NEW) {
        this.CONTROL_MODE_NEW = CONTROL_MODE_NEW;
    }

    /**
     * NEXT_DATE_CHANGE_REASON is stored separately from NEXT_MAINTENANCE_DATE. Changing the date
     * neither requires nor clears a reason.
     */
    public String getNEXT_DATE_CHANGE_REASON() {
        return NEXT_DATE_CHANGE_REASON;
    }

    public void setNEXT_DATE_CHANGE_REASON(String NEXT_DATE_CHANGE_REASON) {
        this.NEXT_DATE_CHANGE_REASON = NEXT_DATE_CHANGE_REASON;
    }

    public String getMODEL_SPEC() {
        return MODEL_SPEC;
    }

    public void setMODEL_SPEC(String MODEL_SPEC) {
        this.MODEL_SPEC = MODEL_SPEC;
    }

    public String getMODEL_SPEC_NEW() {
        return MODEL_SPEC_NEW;
    }

    public void setMODEL_SPEC_NEW(String MODEL_SPEC_NEW) {
        this.MODEL_SPEC_NEW = MODEL_SPEC_NEW;
    }

    /**
     * MODEL_SPEC and its _NEW twin are plain text and are not validated against any list.
     */
    private String MODEL_SPEC;
    private String MODEL_SPEC_NEW;

    public String getELEVATOR_LAYERS_NEW() {
        return ELEVATOR_LAYERS_NEW;
    }

    public void setELEVATOR_LAYERS_NEW(String ELEVATOR_LAYERS_NEW) {
        this.ELEVATOR_LAYERS_NEW = ELEVATOR_LAYERS_NEW;
    }

    public String getELEVATOR_LAYERS() {
        return ELEVATOR_LAYERS;
    }

    public void setELEVATOR_LAYERS(String ELEVATOR_LAYERS) {
        this.ELEVATOR_LAYERS = ELEVATOR_LAYERS;
    }

    /**
     * Layer counts are strings, for example "12" rather than 12. Under String comparison "9" sorts
     * after "12", because '9' is greater than '1', so numeric order needs parsing.
     */
    private String ELEVATOR_LAYERS_NEW;
    private String ELEVATOR_LAYERS;

    public String getELEVATOR_STATIONS_NEW() {
        return ELEVATOR_STATIONS_NEW;
    }

    public void setELEVATOR_STATIONS_NEW(String ELEVATOR_STATIONS_NEW) {
        this.ELEVATOR_STATIONS_NEW = ELEVATOR_STATIONS_NEW;
    }

    public String getELEVATOR_STATIONS() {
        return ELEVATOR_STATIONS;
    }

    public void setELEVATOR_STATIONS(String ELEVATOR_STATIONS) {
        this.ELEVATOR_STATIONS = ELEVATOR_STATIONS;
    }

    /**
     * Station counts follow the same text rule as layer counts. "" and null are both possible, and
     * they are distinct values.
     */
    private String ELEVATOR_STATIONS_NEW;
    private String ELEVATOR_STATIONS;


    public String getREMOULD_DATE_NEW() {
        return REMOULD_DATE_NEW;
    }

    public void setREMOULD_DATE_NEW(String REMOULD_DATE_NEW) {
        this.REMOULD_DATE_NEW = REMOULD_DATE_NEW;
    }

    public String getREMOULD_UNIT() {
        return REMOULD_UNIT;
    }

    public void setREMOULD_UNIT(String REMOULD_UNIT) {
        this.REMOULD_UNIT = REMOULD_UNIT;
    }

    public String getREMOULD_UNIT_NEW() {
        return REMOULD_UNIT_NEW;
    }

    public void setREMOULD_UNIT_NEW(String REMOULD_UNIT_NEW) {
        this.REMOULD_UNIT_NEW = REMOULD_UNIT_NEW;
    }

    public String getREMOULD_DATE() {
        return REMOULD_DATE;
    }

    public void setREMOULD_DATE(String REMOULD_DATE) {
        this.REMOULD_DATE = REMOULD_DATE;
    }

    /**
     * These four remould fields form two pairs, unit and date, and each has a _NEW twin. Setting
     * one of the four affects none of the others.
     */
    private String REMOULD_UNIT;
    private String REMOULD_UNIT_NEW;
    private String REMOULD_DATE;
    private String REMOULD_DATE_NEW;

    public String getEQUIPMENT_AREA() {
        return EQUIPMENT_AREA;
    }

    public void setEQUIPMENT_AREA(String EQUIPMENT_AREA) {
        this.EQUIPMENT_AREA = EQUIPMENT_AREA;
    }

    public String getEQUIPMENT_AREA_NEW() {
        return EQUIPMENT_AREA_NEW;
    }

    public void setEQUIPMENT_AREA_NEW(String EQUIPMENT_AREA_NEW) {
        this.EQUIPMENT_AREA_NEW = EQUIPMENT_AREA_NEW;
    }

    /**
     * EQUIPMENT_AREA is kept as text together with its _NEW twin, with no link to the coordinate
     * fields.
     */
    private String EQUIPMENT_AREA;
    private String EQUIPMENT_AREA_NEW;


    public String getLONGITUDE_NEW() {
        return LONGITUDE_NEW;
    }

    public void setLONGITUDE_NEW(String LONGITUDE_NEW) {
        this.LONGITUDE_NEW = LONGITUDE_NEW;
    }

    public String getLATITUDE_NEW() {
        return LATITUDE_NEW;
    }

    public void setLATITUDE_NEW(String LATITUDE_NEW) {
        this.LATITUDE_NEW = LATITUDE_NEW;
    }

    public String getLATITUDE() {
        return LATITUDE;
    }

    public void setLATITUDE(String LATITUDE) {
        this.LATITUDE = LATITUDE;
    }

    public String getLONGITUDE() {
        return LONGITUDE;
    }

    public void setLONGITUDE(String LONGITUDE) {
        this.LONGITUDE = LONGITUDE;
    }

    /**
     * Coordinates are text, so precision is whatever the caller wrote. For example, "22.5" and
     * "22.50" are different strings, and equals between them is false.
     */
    private String LONGITUDE_NEW;
    private String LATITUDE_NEW;
    private String LATITUDE;
    private String LONGITUDE;


    public String getEQUIPMENT_ADDR_NEW() {
        return EQUIPMENT_ADDR_NEW;
    }

    public void setEQUIPMENT_ADDR_NEW(String EQUIPMENT_ADDR_NEW) {
        this.EQUIPMENT_ADDR_NEW = EQUIPMENT_ADDR_NEW;
    }

    public String getEQUIPMENT_ADDR() {
        return EQUIPMENT_ADDR;
    }

    public void setEQUIPMENT_ADDR(String EQUIPMENT_ADDR) {
        this.EQUIPMENT_ADDR = EQUIPMENT_ADDR;
    }

    /**
     * This accessor pair for ACCESSORIES_CHANGE_RECORD sits among the address accessors, while its
     * field is declared in the top block.
     */
    public String getACCESSORIES_CHANGE_RECORD() {
        return ACCESSORIES_CHANGE_RECORD;
    }

    public void setACCESSORIES_CHANGE_RECORD(String ACCESSORIES_CHANGE_RECORD) {
        this.ACCESSORIES_CHANGE_RECORD = ACCESSORIES_CHANGE_RECORD;
    }

    /**
     * EQUIPMENT_ADDR and EQUIPMENT_ADDR_NEW are free text and do not depend on LATITUDE or
     * LONGITUDE.
     */
    private String EQUIPMENT_ADDR_NEW;
    private String EQUIPMENT_ADDR;

    public String getINSTALLATION_UNIT() {
        return INSTALLATION_UNIT;
    }

    public void setINSTALLATION_UNIT(String INSTALLATION_UNIT) {
        this.INSTALLATION_UNIT = INSTALLATION_UNIT;
    }

    public String getUSE_UNIT_NAME_NEW() {
        return USE_UNIT_NAME_NEW;
    }

    public void setUSE_UNIT_NAME_NEW(String USE_UNIT_NAME_NEW) {
        this.USE_UNIT_NAME_NEW = USE_UNIT_NAME_NEW;
    }

    public String getMANUFACTURE_UNIT_NEW() {
        return MANUFACTURE_UNIT_NEW;
    }

    public void setMANUFACTURE_UNIT_NEW(String MANUFACTURE_UNIT_NEW) {
        this.MANUFACTURE_UNIT_NEW = MANUFACTURE_UNIT_NEW;
    }

    public String getINSTALLATION_UNIT_NEW() {
        return INSTALLATION_UNIT_NEW;
    }

    public void setINSTALLATION_UNIT_NEW(String INSTALLATION_UNIT_NEW) {
        this.INSTALLATION_UNIT_NEW = INSTALLATION_UNIT_NEW;
    }

    /**
     * USE_UNIT_NAME_NEW and MANUFACTURE_UNIT_NEW are declared here, while their plain partners
     * USE_UNIT_NAME and MANUFACTURE_UNIT are declared elsewhere in the class.
     */
    private String INSTALLATION_UNIT;
    private String USE_UNIT_NAME_NEW;
    private String MANUFACTURE_UNIT_NEW;
    private String INSTALLATION_UNIT_NEW;


    public String getMAINTENANCE_PHONE_NEW() {
        return MAINTENANCE_PHONE_NEW;
    }

    public void setMAINTENANCE_PHONE_NEW(String MAINTENANCE_PHONE_NEW) {
        this.MAINTENANCE_PHONE_NEW = MAINTENANCE_PHONE_NEW;
    }

    public String getMAINTENANCE_PHONE() {
        return MAINTENANCE_PHONE;
    }

    public void setMAINTENANCE_PHONE(String MAINTENANCE_PHONE) {
        this.MAINTENANCE_PHONE = MAINTENANCE_PHONE;
    }

    public String getMANUFACTURE_UNIT() {
        return MANUFACTURE_UNIT;
    }

    public void setMANUFACTURE_UNIT(String MANUFACTURE_UNIT) {
        this.MANUFACTURE_UNIT = MANUFACTURE_UNIT;
    }


    /**
     * MANUFACTURE_UNIT pairs with MANUFACTURE_UNIT_NEW, declared above; each setter writes only
     * its own field.
     */
    private String MANUFACTURE_UNIT;


    public String getINPUT_USE_DATE_NEW() {
        return INPUT_USE_DATE_NEW;
    }

    public void setINPUT_USE_DATE_NEW(String INPUT_USE_DATE_NEW) {
        this.INPUT_USE_DATE_NEW = INPUT_USE_DATE_NEW;
    }

    public String getINPUT_USE_DATE() {
        return INPUT_USE_DATE;
    }

    public void setINPUT_USE_DATE(String INPUT_USE_DATE) {
        this.INPUT_USE_DATE = INPUT_USE_DATE;
    }

    /**
     * No transition rule applies here: any status may be overwritten with any other, or with null.
     */
    public String getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    public String getSAFETY_OFFICER_NEW() {
        return SAFETY_OFFICER_NEW;
    }

    public void setSAFETY_OFFICER_NEW(String SAFETY_OFFICER_NEW) {
        this.SAFETY_OFFICER_NEW = SAFETY_OFFICER_NEW;
    }

    public String getMAINTENANCE_STAFF() {
        return MAINTENANCE_STAFF;
    }

    public void setMAINTENANCE_STAFF(String MAINTENANCE_STAFF) {
        this.MAINTENANCE_STAFF = MAINTENANCE_STAFF;
    }


    /**
     * MAINTENANCE_UNIT_NEW is independent of MAINTEN_UNIT_CODE. Changing the unit name does not
     * touch the code.
     */
    public String getMAINTENANCE_UNIT_NEW() {
        return MAINTENANCE_UNIT_NEW;
    }

    public void setMAINTENANCE_UNIT_NEW(String MAINTENANCE_UNIT_NEW) {
        this.MAINTENANCE_UNIT_NEW = MAINTENANCE_UNIT_NEW;
    }

    public String getRATED_LOAD_NEW() {
        return RATED_LOAD_NEW;
    }

    public void setRATED_LOAD_NEW(String RATED_LOAD_NEW) {
        this.RATED_LOAD_NEW = RATED_LOAD_NEW;
    }

    public String getRATED_SPEED() {
        return RATED_SPEED;
    }

    public void setRATED_SPEED(String RATED_SPEED) {
        this.RATED_SPEED = RATED_SPEED;
    }


    public String getUSE_UNIT_NAME() {
        return USE_UNIT_NAME;
    }

    public void setUSE_UNIT_NAME(String USE_UNIT_NAME) {
        this.USE_UNIT_NAME = USE_UNIT_NAME;
    }

    /**
     * USE_UNIT_NAME pairs with USE_UNIT_NAME_NEW, declared earlier in the class.
     */
    private String USE_UNIT_NAME;

    public String getSAFETY_PHONE() {
        return SAFETY_PHONE;
    }

    public void setSAFETY_PHONE(String SAFETY_PHONE) {
        this.SAFETY_PHONE = SAFETY_PHONE;
    }

    public String getSAFETY_PHONE_NEW() {
        return SAFETY_PHONE_NEW;
    }

    public void setSAFETY_PHONE_NEW(String SAFETY_PHONE_NEW) {
        this.SAFETY_PHONE_NEW = SAFETY_PHONE_NEW;
    }

    /**
     * HIDDEN_TROUBLE_TREATMENT is a single string, so any structure inside it is up to the caller.
     */
    public String getHIDDEN_TROUBLE_TREATMENT() {
        return HIDDEN_TROUBLE_TREATMENT;
    }

    public void setHIDDEN_TROUBLE_TREATMENT(String HIDDEN_TROUBLE_TREATMENT) {
        this.HIDDEN_TROUBLE_TREATMENT = HIDDEN_TROUBLE_TREATMENT;
    }

    public String getRATED_SPEED_NEW() {
        return RATED_SPEED_NEW;
    }

    public void setRATED_SPEED_NEW(String RATED_SPEED_NEW) {
        this.RATED_SPEED_NEW = RATED_SPEED_NEW;
    }

    /**
     * REMARK has no length limit inside this class.
     */
    public String getREMARK() {
        return REMARK;
    }

    public void setREMARK(String REMARK) {
        this.REMARK = REMARK;
    }

    public String getCONFIRM_TIME() {
        return CONFIRM_TIME;
    }

    public void setCONFIRM_TIME(String CONFIRM_TIME) {
        this.CONFIRM_TIME = CONFIRM_TIME;
    }

    public String getSAFETY_MANAGEMENT() {
        return SAFETY_MANAGEMENT;
    }

    public void setSAFETY_MANAGEMENT(String SAFETY_MANAGEMENT) {
        this.SAFETY_MANAGEMENT = SAFETY_MANAGEMENT;
    }

    public String getSAFETY_MANAGEMENT_NEW() {
        return SAFETY_MANAGEMENT_NEW;
    }

    public void setSAFETY_MANAGEMENT_NEW(String SAFETY_MANAGEMENT_NEW) {
        this.SAFETY_MANAGEMENT_NEW = SAFETY_MANAGEMENT_NEW;
    }

    /**
     * COMPLETION_TIME, ARRIVAL_TIME, SIGN_IN_TIME and CONFIRM_TIME are set separately. Nothing
     * checks that one comes before another.
     */
    public String getCOMPLETION_TIME() {
        return COMPLETION_TIME;
    }

    public void setCOMPLETION_TIME(String COMPLETION_TIME) {
        this.COMPLETION_TIME = COMPLETION_TIME;
    }

    public String getRATED_LOAD() {
        return RATED_LOAD;
    }

    public void setRATED_LOAD(String RATED_LOAD) {
        this.RATED_LOAD = RATED_LOAD;
    }

    public String getRATED_MANNED_NEW() {
        return RATED_MANNED_NEW;
    }

    public void setRATED_MANNED_NEW(String RATED_MANNED_NEW) {
        this.RATED_MANNED_NEW = RATED_MANNED_NEW;
    }

    public String getRATED_MANNED() {
        return RATED_MANNED;
    }

    public void setRATED_MANNED(String RATED_MANNED) {
        this.RATED_MANNED = RATED_MANNED;
    }

    public String getARRIVAL_TIME() {
        return ARRIVAL_TIME;
    }

    public void setARRIVAL_TIME(String ARRIVAL_TIME) {
        this.ARRIVAL_TIME = ARRIVAL_TIME;
    }

    /**
     * NEXT_MAINTENANCE_DATE is not derived from COMPLETION_TIME or any other field, so callers
     * must set it themselves.
     */
    public String getNEXT_MAINTENANCE_DATE() {
        return NEXT_MAINTENANCE_DATE;
    }

    public void setNEXT_MAINTENANCE_DATE(String NEXT_MAINTENANCE_DATE) {
        this.NEXT_MAINTENANCE_DATE = NEXT_MAINTENANCE_DATE;
    }

    public String getSIGN_IN_TIME() {
        return SIGN_IN_TIME;
    }

    public void setSIGN_IN_TIME(String SIGN_IN_TIME) {
        this.SIGN_IN_TIME = SIGN_IN_TIME;
    }

    /**
     * This explicit no-argument constructor leaves each field null. It keeps no-argument creation
     * available if another constructor is ever declared, since Java omits the default constructor
     * once any constructor exists.
     */
    public MaintenanceBean() {
    }

    public String getWORK_SPOT() {
        return WORK_SPOT;
    }

    public void setWORK_SPOT(String WORK_SPOT) {
        this.WORK_SPOT = WORK_SPOT;
    }

    /**
     * WORK_SPOT has no _NEW partner, and its field follows its accessors.
     */
    private String WORK_SPOT;




    /**
     * MAINTENANCE_TYPE accepts any string; no set of types is defined here.
     */
    public String getMAINTENANCE_TYPE() {
        return MAINTENANCE_TYPE;
    }

    public void setMAINTENANCE_TYPE(String MAINTENANCE_TYPE) {
        this.MAINTENANCE_TYPE = MAINTENANCE_TYPE;
    }

    public String getMAINTENANCE_UNIT() {
        return MAINTENANCE_UNIT;
    }

    public void setMAINTENANCE_UNIT(String MAINTENANCE_UNIT) {
        this.MAINTENANCE_UNIT = MAINTENANCE_UNIT;
    }

    /**
     * SAFETY_OFFICER pairs with SAFETY_OFFICER_NEW, whose accessors appear earlier; each setter
     * writes only its own field.
     */
    public String getSAFETY_OFFICER() {
        return SAFETY_OFFICER;
    }

    public void setSAFETY_OFFICER(String SAFETY_OFFICER) {
        this.SAFETY_OFFICER = SAFETY_OFFICER;
    }



}
