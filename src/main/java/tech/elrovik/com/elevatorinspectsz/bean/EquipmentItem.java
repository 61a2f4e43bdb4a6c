/*
 * Carries one equipment record as a flat set of String properties, each read and written through a
 * plain getter and setter pair. Many descriptive fields come twice, as a base field and a field
 * with the same name plus _NEW. The two halves of a pair are stored separately, and nothing here
 * copies, merges or compares them. A further group of six fields at the end holds per-visit record
 * data such as times and a treatment note. There is no constructor logic, validation or shared
 * state, so callers may set fields in any order and read back exactly the reference they stored,
 * or null if it was never set.
 */
package tech.elrovik.com.elevatorinspectsz.bean;

/**
 * Only the implicit no-argument constructor exists, so every field starts as null. The class
 * declares no equals, hashCode or toString, so two instances holding the same values still compare
 * unequal and hash differently. Nothing is synchronized, so an instance that is filled on one
 * thread and read on another needs outside coordination.
 */
public class EquipmentItem {


    /**
     * Every field is a String, including dates, coordinates, loads, speeds and counts. Any
     * parsing, range check or format rule must live in the caller, and the setters accept null,
     * empty or malformed text unchanged. For example, setRATED_SPEED("1.75") and
     * setRATED_SPEED("fast") are both stored as given.
     */
    private String EQUIPMENT_CODE;
    /**
     * Each _NEW field is independent of its base field. Writing EQUIPMENT_CODE_NEW leaves
     * EQUIPMENT_CODE untouched, and nothing here falls back from one to the other when either is
     * null.
     */
    private String EQUIPMENT_CODE_NEW;
    private String SERIAL_NUMBER;
    private String SERIAL_NUMBER_NEW;
    private String USE_UNIT_NAME;
    private String USE_UNIT_NAME_NEW;
    private String EQUIPMENT_ADDR;
    private String EQUIPMENT_ADDR_NEW;
    /**
     * WORK_SPOT has no _NEW partner, unlike its neighbours. Neither do MAINTENANCE_STAFF,
     * USE_UNIT_CODE, VOLTAGE_RANGE, WORK_ENVIRONMENT, TEMPERATURE_RANGE, the
     * maintenance-scheduling fields, STATUS, ACCESSORIES_CHANGE_RECORD, REMARK, the audit fields
     * and the six record fields. A caller that loops over base/_NEW pairs must skip these.
     */
    private String WORK_SPOT;
    private String EQUIPMENT_AREA;
    private String EQUIPMENT_AREA_NEW;
    private String MAINTENANCE_UNIT;
    private String MAINTENANCE_UNIT_NEW;
    private String MAINTENANCE_STAFF;
    private String MAINTENANCE_PHONE;
    private String MAINTENANCE_PHONE_NEW;
    private String SAFETY_MANAGEMENT;
    private String SAFETY_MANAGEMENT_NEW;
    private String SAFETY_OFFICER;
    private String SAFETY_OFFICER_NEW;
    private String SAFETY_PHONE;
    private String SAFETY_PHONE_NEW;
    private String REMOULD_UNIT;
    private String REMOULD_UNIT_NEW;
    private String REMOULD_DATE;
    private String REMOULD_DATE_NEW;
    private String MANUFACTURE_UNIT;
    private String MANUFACTURE_UNIT_NEW;
    private String INSTALLATION_UNIT;
    private String INSTALLATION_UNIT_NEW;
    private String MODEL_SPEC;
    private String MODEL_SPEC_NEW;
    private String INPUT_USE_DATE;
    private String INPUT_USE_DATE_NEW;
    /**
     * USE_UNIT_CODE stands alone, while USE_UNIT_NAME has a _NEW copy. Setting a new name
     * therefore leaves the code unchanged, and the class does not check that the two still match.
     */
    private String USE_UNIT_CODE;
    private String ELEVATOR_LAYERS;
    private String ELEVATOR_LAYERS_NEW;
    private String ELEVATOR_STATIONS;
    private String ELEVATOR_STATIONS_NEW;
    private String RATED_LOAD;
    private String RATED_LOAD_NEW;
    private String RATED_MANNED;
    private String RATED_MANNED_NEW;
    private String RATED_SPEED;
    private String RATED_SPEED_NEW;
    private String VOLTAGE_RANGE;
    private String CONTROL_MODE;
    private String CONTROL_MODE_NEW;
    private String WORK_ENVIRONMENT;
    private String TEMPERATURE_RANGE;
    /**
     * Coordinates are kept as text with no numeric range check. A value such as "114.05" is stored
     * verbatim. A caller converting it with Double.parseDouble gets a NumberFormatException on
     * empty or non-numeric text, and a NullPointerException if the field was never set.
     */
    private String LONGITUDE;
    private String LONGITUDE_NEW;
    private String LATITUDE;
    private String LATITUDE_NEW;
    private String MAINTENANCE_TYPE;
    /**
     * The name MAINTEN_UNIT_CODE is spelled as it stands, and its accessors follow it exactly.
     * Renaming either side would change the property name that reflection-based mapping sees.
     */
    private String MAINTEN_UNIT_CODE;
    /**
     * NEXT_MAINTENANCE_DATE and NEXT_DATE_CHANGE_REASON are separate fields. Nothing here requires
     * a reason when the date changes, or clears the reason when it does not.
     */
    private String NEXT_MAINTENANCE_DATE;
    private String NEXT_DATE_CHANGE_REASON;
    private String INTERNAL_CODE;
    private String INTERNAL_CODE_NEW;
    private String STATUS;
    private String ACCESSORIES_CHANGE_RECORD;
    private String REMARK;
    /**
     * The four audit fields are never stamped automatically. They hold whatever a caller last set,
     * so creation and update details stay null unless some other code fills them.
     */
    private String CREATED_BY;
    private String CREATION_DATE;
    private String LAST_UPDATE_BY;
    private String LAST_UPDATE_DATE;


    /**
     * These six record fields follow the same plain-String pattern. No order among sign-in,
     * arrival, completion and confirmation times is enforced, and a completion time earlier than
     * the arrival time is accepted.
     */
    private String RECORD_ID;       //记录ID
    private String SIGN_IN_TIME;       //签到信息
    private String ARRIVAL_TIME;       //到达时间
    private String COMPLETION_TIME;    //完成时间
    private String HIDDEN_TROUBLE_TREATMENT;       //隐患处理
    private String CONFIRM_TIME;       //客户确认时间

    /**
     * Accessors appear in no particular order relative to the fields. Each getter returns its
     * field and each setter overwrites it without a check. Under JavaBeans introspection, a name
     * whose first two letters are capitals keeps its case. So getSAFETY_PHONE maps to property
     * SAFETY_PHONE, matching the field name exactly.
     */
    public String getSAFETY_PHONE() {
        return SAFETY_PHONE;
    }

    public void setSAFETY_PHONE(String SAFETY_PHONE) {
        this.SAFETY_PHONE = SAFETY_PHONE;
    }

    public String getREMOULD_UNIT_NEW() {
        return REMOULD_UNIT_NEW;
    }

    public void setREMOULD_UNIT_NEW(String REMOULD_UNIT_NEW) {
        this.REMOULD_UNIT_NEW = REMOULD_UNIT_NEW;
    }

    public String getRATED_SPEED_NEW() {
        return RATED_SPEED_NEW;
    }

    public void setRATED_SPEED_NEW(String RATED_SPEED_NEW) {
        this.RATED_SPEED_NEW = RATED_SPEED_NEW;
    }

    public String getCONTROL_MODE() {
        return CONTROL_MODE;
    }

    public void setCONTROL_MODE(String CONTROL_MODE) {
        this.CONTROL_MODE = CONTROL_MODE;
    }

    public String getREMARK() {
        return REMARK;
    }

    public void setREMARK(String REMARK) {
        this.REMARK = REMARK;
    }

    public String getCONFIRM_TIME() {
        return CONFIRM_TIME;
    }

    /**
     * Storing the reference directly is enough because String is immutable. A caller cannot change
     * the stored value afterwards except by calling the setter again.
     */
    public void setCONFIRM_TIME(String CONFIRM_TIME) {
        this.CONFIRM_TIME = CONFIRM_TIME;
    }

    public String getSAFETY_MANAGEMENT() {
        return SAFETY_MANAGEMENT;
    }

    public void setSAFETY_MANAGEMENT(String SAFETY_MANAGEMENT) {
        this.SAFETY_MANAGEMENT = SAFETY_MANAGEMENT;
    }

    public String getREMOULD_UNIT() {
        return REMOULD_UNIT;
    }

    public void setREMOULD_UNIT(String REMOULD_UNIT) {
        this.REMOULD_UNIT = REMOULD_UNIT;
    }

    public String getSAFETY_MANAGEMENT_NEW() {
        return SAFETY_MANAGEMENT_NEW;
    }

    public void setSAFETY_MANAGEMENT_NEW(String SAFETY_MANAGEMENT_NEW) {
        this.SAFETY_MANAGEMENT_NEW = SAFETY_MANAGEMENT_NEW;
    }

    public String getELEVATOR_STATIONS() {
        return ELEVATOR_STATIONS;
    }

    public void setELEVATOR_STATIONS(String ELEVATOR_STATIONS) {
        this.ELEVATOR_STATIONS = ELEVATOR_STATIONS;
    }

    public String getLATITUDE() {
        return LATITUDE;
    }

    public void setLATITUDE(String LATITUDE) {
        this.LATITUDE = LATITUDE;
    }

    public String getRECORD_ID() {
        return RECORD_ID;
    }

    /**
     * No uniqueness or format check is applied. Two items can carry the same RECORD_ID, and null
     * clears it.
     */
    public void setRECORD_ID(String RECORD_ID) {
        this.RECORD_ID = RECORD_ID;
    }

    public String getTEMPERATURE_RANGE() {
        return TEMPERATURE_RANGE;
    }

    public void setTEMPERATURE_RANGE(String TEMPERATURE_RANGE) {
        this.TEMPERATURE_RANGE = TEMPERATURE_RANGE;
    }

    public String getLONGITUDE_NEW() {
        return LONGITUDE_NEW;
    }

    public void setLONGITUDE_NEW(String LONGITUDE_NEW) {
        this.LONGITUDE_NEW = LONGITUDE_NEW;
    }

    public String getSERIAL_NUMBER_NEW() {
        return SERIAL_NUMBER_NEW;
    }

    public void setSERIAL_NUMBER_NEW(String SERIAL_NUMBER_NEW) {
        this.SERIAL_NUMBER_NEW = SERIAL_NUMBER_NEW;
    }

    public String getMODEL_SPEC_NEW() {
        return MODEL_SPEC_NEW;
    }

    public void setMODEL_SPEC_NEW(String MODEL_SPEC_NEW) {
        this.MODEL_SPEC_NEW = MODEL_SPEC_NEW;
    }

    public String getINSTALLATION_UNIT_NEW() {
        return INSTALLATION_UNIT_NEW;
    }

    public void setINSTALLATION_UNIT_NEW(String INSTALLATION_UNIT_NEW) {
        this.INSTALLATION_UNIT_NEW = INSTALLATION_UNIT_NEW;
    }

    public String getNEXT_DATE_CHANGE_REASON() {
        return NEXT_DATE_CHANGE_REASON;
    }

    public void setNEXT_DATE_CHANGE_REASON(String NEXT_DATE_CHANGE_REASON) {
        this.NEXT_DATE_CHANGE_REASON = NEXT_DATE_CHANGE_REASON;
    }

    public String getINTERNAL_CODE_NEW() {
        return INTERNAL_CODE_NEW;
    }

    public void setINTERNAL_CODE_NEW(String INTERNAL_CODE_NEW) {
        this.INTERNAL_CODE_NEW = INTERNAL_CODE_NEW;
    }

    public String getEQUIPMENT_AREA() {
        return EQUIPMENT_AREA;
    }

    public void setEQUIPMENT_AREA(String EQUIPMENT_AREA) {
        this.EQUIPMENT_AREA = EQUIPMENT_AREA;
    }

    /**
     * The getter name must keep the exact field spelling for introspection to pair it with
     * setMAINTEN_UNIT_CODE as one read-write property.
     */
    public String getMAINTEN_UNIT_CODE() {
        return MAINTEN_UNIT_CODE;
    }

    public void setMAINTEN_UNIT_CODE(String MAINTEN_UNIT_CODE) {
        this.MAINTEN_UNIT_CODE = MAINTEN_UNIT_CODE;
    }

    public String getACCESSORIES_CHANGE_RECORD() {
        return ACCESSORIES_CHANGE_RECORD;
    }

    public void setACCESSORIES_CHANGE_RECORD(String ACCESSORIES_CHANGE_RECORD) {
        this.ACCESSORIES_CHANGE_RECORD = ACCESSORIES_CHANGE_RECORD;
    }

    public String getEQUIPMENT_ADDR_NEW() {
        return EQUIPMENT_ADDR_NEW;
    }

    public void setEQUIPMENT_ADDR_NEW(String EQUIPMENT_ADDR_NEW) {
        this.EQUIPMENT_ADDR_NEW = EQUIPMENT_ADDR_NEW;
    }

    public String getELEVATOR_STATIONS_NEW() {
        return ELEVATOR_STATIONS_NEW;
    }

    public void setELEVATOR_STATIONS_NEW(String ELEVATOR_STATIONS_NEW) {
        this.ELEVATOR_STATIONS_NEW = ELEVATOR_STATIONS_NEW;
    }

    public String getELEVATOR_LAYERS() {
        return ELEVATOR_LAYERS;
    }

    public void setELEVATOR_LAYERS(String ELEVATOR_LAYERS) {
        this.ELEVATOR_LAYERS = ELEVATOR_LAYERS;
    }

    public String getRATED_SPEED() {
        return RATED_SPEED;
    }

    public void setRATED_SPEED(String RATED_SPEED) {
        this.RATED_SPEED = RATED_SPEED;
    }

    public String getSAFETY_PHONE_NEW() {
        return SAFETY_PHONE_NEW;
    }

    public void setSAFETY_PHONE_NEW(String SAFETY_PHONE_NEW) {
        this.SAFETY_PHONE_NEW = SAFETY_PHONE_NEW;
    }

    public String getREMOULD_DATE_NEW() {
        return REMOULD_DATE_NEW;
    }

    public void setREMOULD_DATE_NEW(String REMOULD_DATE_NEW) {
        this.REMOULD_DATE_NEW = REMOULD_DATE_NEW;
    }

    public String getMANUFACTURE_UNIT_NEW() {
        return MANUFACTURE_UNIT_NEW;
    }

    public void setMANUFACTURE_UNIT_NEW(String MANUFACTURE_UNIT_NEW) {
        this.MANUFACTURE_UNIT_NEW = MANUFACTURE_UNIT_NEW;
    }

    public String getINTERNAL_CODE() {
        return INTERNAL_CODE;
    }

    public void setINTERNAL_CODE(String INTERNAL_CODE) {
        this.INTERNAL_CODE = INTERNAL_CODE;
    }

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

    public String getSAFETY_OFFICER() {
        return SAFETY_OFFICER;
    }

    public void setSAFETY_OFFICER(String SAFETY_OFFICER) {
        this.SAFETY_OFFICER = SAFETY_OFFICER;
    }

    public String getCONTROL_MODE_NEW() {
        return CONTROL_MODE_NEW;
    }

    public void setCONTROL_MODE_NEW(String CONTROL_MODE_NEW) {
        this.CONTROL_MODE_NEW = CONTROL_MODE_NEW;
    }

    public String getEQUIPMENT_CODE() {
        return EQUIPMENT_CODE;
    }

    public void setEQUIPMENT_CODE(String EQUIPMENT_CODE) {
        this.EQUIPMENT_CODE = EQUIPMENT_CODE;
    }

    public String getUSE_UNIT_NAME_NEW() {
        return USE_UNIT_NAME_NEW;
    }

    public void setUSE_UNIT_NAME_NEW(String USE_UNIT_NAME_NEW) {
        this.USE_UNIT_NAME_NEW = USE_UNIT_NAME_NEW;
    }

    public String getEQUIPMENT_CODE_NEW() {
        return EQUIPMENT_CODE_NEW;
    }

    public void setEQUIPMENT_CODE_NEW(String EQUIPMENT_CODE_NEW) {
        this.EQUIPMENT_CODE_NEW = EQUIPMENT_CODE_NEW;
    }

    public String getSERIAL_NUMBER() {
        return SERIAL_NUMBER;
    }

    public void setSERIAL_NUMBER(String SERIAL_NUMBER) {
        this.SERIAL_NUMBER = SERIAL_NUMBER;
    }

    public String getINSTALLATION_UNIT() {
        return INSTALLATION_UNIT;
    }

    public void setINSTALLATION_UNIT(String INSTALLATION_UNIT) {
        this.INSTALLATION_UNIT = INSTALLATION_UNIT;
    }

    public String getMAINTENANCE_STAFF() {
        return MAINTENANCE_STAFF;
    }

    public void setMAINTENANCE_STAFF(String MAINTENANCE_STAFF) {
        this.MAINTENANCE_STAFF = MAINTENANCE_STAFF;
    }

    /**
     * STATUS is raw text with no set of allowed values defined here. Callers comparing it must use
     * equals rather than ==, and must handle null when it was never set.
     */
    public String getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    public String getUSE_UNIT_CODE() {
        return USE_UNIT_CODE;
    }

    public void setUSE_UNIT_CODE(String USE_UNIT_CODE) {
        this.USE_UNIT_CODE = USE_UNIT_CODE;
    }

    public String getNEXT_MAINTENANCE_DATE() {
        return NEXT_MAINTENANCE_DATE;
    }

    public void setNEXT_MAINTENANCE_DATE(String NEXT_MAINTENANCE_DATE) {
        this.NEXT_MAINTENANCE_DATE = NEXT_MAINTENANCE_DATE;
    }

    public String getINPUT_USE_DATE_NEW() {
        return INPUT_USE_DATE_NEW;
    }

    public void setINPUT_USE_DATE_NEW(String INPUT_USE_DATE_NEW) {
        this.INPUT_USE_DATE_NEW = INPUT_USE_DATE_NEW;
    }

    public String getELEVATOR_LAYERS_NEW() {
        return ELEVATOR_LAYERS_NEW;
    }

    public void setELEVATOR_LAYERS_NEW(String ELEVATOR_LAYERS_NEW) {
        this.ELEVATOR_LAYERS_NEW = ELEVATOR_LAYERS_NEW;
    }


    /**
     * Returns null until a caller sets it, since no constructor or default fills the audit fields.
     */
    public String getCREATED_BY() {
        return CREATED_BY;
    }

    public void setCREATED_BY(String CREATED_BY) {
        this.CREATED_BY = CREATED_BY;
    }

    /**
     * ARRIVAL_TIME is returned exactly as stored. Any conversion to a time type and any comparison
     * with SIGN_IN_TIME or COMPLETION_TIME happen outside this class.
     */
    public String getARRIVAL_TIME() {
        return ARRIVAL_TIME;
    }

    public void setARRIVAL_TIME(String ARRIVAL_TIME) {
        this.ARRIVAL_TIME = ARRIVAL_TIME;
    }

    public String getRATED_MANNED() {
        return RATED_MANNED;
    }

    public void setRATED_MANNED(String RATED_MANNED) {
        this.RATED_MANNED = RATED_MANNED;
    }

    public String getWORK_ENVIRONMENT() {
        return WORK_ENVIRONMENT;
    }

    public void setWORK_ENVIRONMENT(String WORK_ENVIRONMENT) {
        this.WORK_ENVIRONMENT = WORK_ENVIRONMENT;
    }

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

    public String getVOLTAGE_RANGE() {
        return VOLTAGE_RANGE;
    }

    public void setVOLTAGE_RANGE(String VOLTAGE_RANGE) {
        this.VOLTAGE_RANGE = VOLTAGE_RANGE;
    }

    public String getMANUFACTURE_UNIT() {
        return MANUFACTURE_UNIT;
    }

    public void setMANUFACTURE_UNIT(String MANUFACTURE_UNIT) {
        this.MANUFACTURE_UNIT = MANUFACTURE_UNIT;
    }

    public String getUSE_UNIT_NAME() {
        return USE_UNIT_NAME;
    }

    public void setUSE_UNIT_NAME(String USE_UNIT_NAME) {
        this.USE_UNIT_NAME = USE_UNIT_NAME;
    }

    public String getLATITUDE_NEW() {
        return LATITUDE_NEW;
    }

    public void setLATITUDE_NEW(String LATITUDE_NEW) {
        this.LATITUDE_NEW = LATITUDE_NEW;
    }

    public String getMAINTENANCE_PHONE() {
        return MAINTENANCE_PHONE;
    }

    public void setMAINTENANCE_PHONE(String MAINTENANCE_PHONE) {
        this.MAINTENANCE_PHONE = MAINTENANCE_PHONE;
    }

    public String getLAST_UPDATE_BY() {
        return LAST_UPDATE_BY;
    }

    public void setLAST_UPDATE_BY(String LAST_UPDATE_BY) {
        this.LAST_UPDATE_BY = LAST_UPDATE_BY;
    }

    public String getMAINTENANCE_PHONE_NEW() {
        return MAINTENANCE_PHONE_NEW;
    }

    public void setMAINTENANCE_PHONE_NEW(String MAINTENANCE_PHONE_NEW) {
        this.MAINTENANCE_PHONE_NEW = MAINTENANCE_PHONE_NEW;
    }

    public String getEQUIPMENT_ADDR() {
        return EQUIPMENT_ADDR;
    }

    public void setEQUIPMENT_ADDR(String EQUIPMENT_ADDR) {
        this.EQUIPMENT_ADDR = EQUIPMENT_ADDR;
    }

    public String getRATED_LOAD_NEW() {
        return RATED_LOAD_NEW;
    }

    public void setRATED_LOAD_NEW(String RATED_LOAD_NEW) {
        this.RATED_LOAD_NEW = RATED_LOAD_NEW;
    }

    /**
     * Returns the treatment text as set. An empty string and null are different values here, and
     * the class does not normalise one into the other.
     */
    public String getHIDDEN_TROUBLE_TREATMENT() {
        return HIDDEN_TROUBLE_TREATMENT;
    }

    public void setHIDDEN_TROUBLE_TREATMENT(String HIDDEN_TROUBLE_TREATMENT) {
        this.HIDDEN_TROUBLE_TREATMENT = HIDDEN_TROUBLE_TREATMENT;
    }

    public String getEQUIPMENT_AREA_NEW() {
        return EQUIPMENT_AREA_NEW;
    }

    public void setEQUIPMENT_AREA_NEW(String EQUIPMENT_AREA_NEW) {
        this.EQUIPMENT_AREA_NEW = EQUIPMENT_AREA_NEW;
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
     * WORK_SPOT is read and written like the other fields even though it has no _NEW counterpart.
     * Code that mirrors pairs has nothing to copy it into.
     */
    public String getWORK_SPOT() {
        return WORK_SPOT;
    }

    public void setWORK_SPOT(String WORK_SPOT) {
        this.WORK_SPOT = WORK_SPOT;
    }

    public String getMAINTENANCE_UNIT_NEW() {
        return MAINTENANCE_UNIT_NEW;
    }

    public void setMAINTENANCE_UNIT_NEW(String MAINTENANCE_UNIT_NEW) {
        this.MAINTENANCE_UNIT_NEW = MAINTENANCE_UNIT_NEW;
    }

    public String getREMOULD_DATE() {
        return REMOULD_DATE;
    }

    public void setREMOULD_DATE(String REMOULD_DATE) {
        this.REMOULD_DATE = REMOULD_DATE;
    }

    public String getSIGN_IN_TIME() {
        return SIGN_IN_TIME;
    }

    public void setSIGN_IN_TIME(String SIGN_IN_TIME) {
        this.SIGN_IN_TIME = SIGN_IN_TIME;
    }

    public String getMODEL_SPEC() {
        return MODEL_SPEC;
    }

    public void setMODEL_SPEC(String MODEL_SPEC) {
        this.MODEL_SPEC = MODEL_SPEC;
    }

    public String getSAFETY_OFFICER_NEW() {
        return SAFETY_OFFICER_NEW;
    }

    public void setSAFETY_OFFICER_NEW(String SAFETY_OFFICER_NEW) {
        this.SAFETY_OFFICER_NEW = SAFETY_OFFICER_NEW;
    }

    public String getINPUT_USE_DATE() {
        return INPUT_USE_DATE;
    }

    public void setINPUT_USE_DATE(String INPUT_USE_DATE) {
        this.INPUT_USE_DATE = INPUT_USE_DATE;
    }

    /**
     * LONGITUDE and LATITUDE are read separately. Nothing ties them together, so one can be set
     * while the other stays null.
     */
    public String getLONGITUDE() {
        return LONGITUDE;
    }

    /**
     * Only the base longitude is overwritten. LONGITUDE_NEW keeps its previous value until
     * setLONGITUDE_NEW is called.
     */
    public void setLONGITUDE(String LONGITUDE) {
        this.LONGITUDE = LONGITUDE;
    }
}
