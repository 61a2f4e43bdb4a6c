/*
 * Binds the elevator_basic_situation layout to typed view references so callers can reach its
 * views without repeated lookups. A caller either inflates the layout through one of the two
 * inflate methods or passes an already inflated view to bind; both paths end in bind. bind looks
 * up every required ID under the root in a fixed order and, only when all of them are found,
 * passes them to the private constructor. The resulting object keeps each reference in a final
 * field that never changes, and getRoot returns the bound LinearLayout. If any ID is not found, no
 * binding is created and bind throws a NullPointerException naming the first absent ID.
 */
package tech.elrovik.com.elevatorinspectsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.view.ClearEditText;

/**
 * Implements ViewBinding, so code written against that interface can read the root through getRoot
 * without knowing the concrete layout. The constructor is private, so instances come only from
 * bind, directly or through inflate, and every field is final. A binding therefore describes
 * exactly the view tree it was built from; after a new inflation, a new binding must be made
 * rather than reusing an old one.
 */
public final class ElevatorBasicSituationBinding implements ViewBinding {
    /**
     * Private and typed as LinearLayout because bind casts the view it receives to that type
     * before construction. Outside code reaches it only through getRoot, which returns this same
     * instance on every call.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * First of a trio that repeats for many prefixes: a TextView ending in Btn, a ClearEditText
     * ending in Edit and a TextView ending in Txt. Despite the Btn suffix, the declared type is
     * TextView, so a caller can use only TextView and View methods on it unless it casts.
     */
    @NonNull
    public final TextView azdwdmBtn;

    /**
     * Typed as the app's ClearEditText rather than a platform EditText. bind assigns whatever
     * findViewById returns for azdwdm_edit to this type, so a view of another class under that ID
     * fails with a ClassCastException during binding, not later.
     */
    @NonNull
    public final ClearEditText azdwdmEdit;

    @NonNull
    public final TextView azdwdmTxt;

    @NonNull
    public final TextView azdwmcBtn;

    @NonNull
    public final ClearEditText azdwmcEdit;

    @NonNull
    public final TextView azdwmcTxt;

    /**
     * The ccbh trio has the same Btn, Edit, Txt shape as the azdwdm and azdwmc trios above. Code
     * that handles these trios alike can treat the three members of each prefix as one unit.
     */
    @NonNull
    public final TextView ccbhBtn;

    @NonNull
    public final ClearEditText ccbhEdit;

    @NonNull
    public final TextView ccbhTxt;

    /**
     * The contract date end group has a different shape: a LinearLayout container, a plain View
     * used as a line, and a TextView. It has no Edit or Btn member, so a caller cannot read an
     * edited value here the way it does for the trios.
     */
    @NonNull
    public final LinearLayout contractDataEndLayout;

    /**
     * Declared as plain View, so only View-level operations such as visibility or background
     * changes are available without a cast; any subclass found under the ID is accepted by bind.
     */
    @NonNull
    public final View contractDataEndLine;

    @NonNull
    public final TextView contractDataEndTxt;

    /**
     * The contract date start group mirrors the end group member for member: container, line View
     * and TextView, with no Edit or Btn.
     */
    @NonNull
    public final LinearLayout contractDataStartLayout;

    @NonNull
    public final View contractDataStartLine;

    @NonNull
    public final TextView contractDataStartTxt;

    /**
     * Start of the five-member shape: a LinearLayout container followed by Btn, Edit, Line and
     * Txt. The same five-member pattern repeats for edzh, qj, syqycd, tjkd, tsgd, ygsl, zjgl and
     * zs. The container gives a caller a single view, for example to show or hide the whole row.
     */
    @NonNull
    public final LinearLayout cs;

    @NonNull
    public final TextView csBtn;

    @NonNull
    public final ClearEditText csEdit;

    /**
     * Line members in the five-member groups are plain View, the same as the contract date lines,
     * so bind does not check them against any narrower type.
     */
    @NonNull
    public final View csLine;

    @NonNull
    public final TextView csTxt;

    /**
     * dwnbbh has no container or line, so it returns to the three-member shape. The only way to
     * act on its row as a whole would be through a parent reached from one of these three views.
     */
    @NonNull
    public final TextView dwnbbhBtn;

    @NonNull
    public final ClearEditText dwnbbhEdit;

    @NonNull
    public final TextView dwnbbhTxt;

    /**
     * edzh follows the five-member shape started by cs. Its container, edit and line are looked up
     * in that order in bind, and a missing edzh view is reported only if every earlier lookup
     * succeeded.
     */
    @NonNull
    public final LinearLayout edzh;

    @NonNull
    public final TextView edzhBtn;

    @NonNull
    public final ClearEditText edzhEdit;

    @NonNull
    public final View edzhLine;

    @NonNull
    public final TextView edzhTxt;

    @NonNull
    public final TextView kzfsBtn;

    @NonNull
    public final ClearEditText kzfsEdit;

    @NonNull
    public final TextView kzfsTxt;

    /**
     * qj is another five-member group. The field order here follows the order of the constructor
     * parameters and of the lookups in bind, so the three lists can be compared side by side when
     * one of them is edited.
     */
    @NonNull
    public final LinearLayout qj;

    @NonNull
    public final TextView qjBtn;

    @NonNull
    public final ClearEditText qjEdit;

    @NonNull
    public final View qjLine;

    @NonNull
    public final TextView qjTxt;

    /**
     * From sbpz to sydwmc, seven prefixes in a row use the three-member shape, each with a
     * TextView Btn, a ClearEditText Edit and a TextView Txt.
     */
    @NonNull
    public final TextView sbpzBtn;

    @NonNull
    public final ClearEditText sbpzEdit;

    @NonNull
    public final TextView sbpzTxt;

    @NonNull
    public final TextView sbpzmcBtn;

    @NonNull
    public final ClearEditText sbpzmcEdit;

    @NonNull
    public final TextView sbpzmcTxt;

    @NonNull
    public final TextView sbsyddBtn;

    @NonNull
    public final ClearEditText sbsyddEdit;

    @NonNull
    public final TextView sbsyddTxt;

    @NonNull
    public final TextView sbsyqyBtn;

    @NonNull
    public final ClearEditText sbsyqyEdit;

    @NonNull
    public final TextView sbsyqyTxt;

    @NonNull
    public final TextView sbxhBtn;

    @NonNull
    public final ClearEditText sbxhEdit;

    @NonNull
    public final TextView sbxhTxt;

    @NonNull
    public final TextView sbzcdmBtn;

    @NonNull
    public final ClearEditText sbzcdmEdit;

    @NonNull
    public final TextView sbzcdmTxt;

    @NonNull
    public final TextView sydwdmBtn;

    @NonNull
    public final ClearEditText sydwdmEdit;

    @NonNull
    public final TextView sydwdmTxt;

    @NonNull
    public final TextView sydwmcBtn;

    @NonNull
    public final ClearEditText sydwmcEdit;

    @NonNull
    public final TextView sydwmcTxt;

    /**
     * syqycd, tjkd and tsgd form a run of three five-member groups, each with its own LinearLayout
     * container and line View.
     */
    @NonNull
    public final LinearLayout syqycd;

    @NonNull
    public final TextView syqycdBtn;

    @NonNull
    public final ClearEditText syqycdEdit;

    @NonNull
    public final View syqycdLine;

    @NonNull
    public final TextView syqycdTxt;

    @NonNull
    public final LinearLayout tjkd;

    @NonNull
    public final TextView tjkdBtn;

    @NonNull
    public final ClearEditText tjkdEdit;

    @NonNull
    public final View tjkdLine;

    @NonNull
    public final TextView tjkdTxt;

    @NonNull
    public final LinearLayout tsgd;

    @NonNull
    public final TextView tsgdBtn;

    @NonNull
    public final ClearEditText tsgdEdit;

    @NonNull
    public final View tsgdLine;

    @NonNull
    public final TextView tsgdTxt;

    /**
     * The only ImageView in the binding. Although the name starts with tv, bind requires the view
     * under tv_map_location to be assignable to ImageView, so a TextView under that ID would fail
     * binding with a ClassCastException.
     */
    @NonNull
    public final ImageView tvMapLocation;

    /**
     * tzsbbh, wbdwdm and wbdwmc return to the three-member shape.
     */
    @NonNull
    public final TextView tzsbbhBtn;

    @NonNull
    public final ClearEditText tzsbbhEdit;

    @NonNull
    public final TextView tzsbbhTxt;

    @NonNull
    public final TextView wbdwdmBtn;

    @NonNull
    public final ClearEditText wbdwdmEdit;

    @NonNull
    public final TextView wbdwdmTxt;

    @NonNull
    public final TextView wbdwmcBtn;

    @NonNull
    public final ClearEditText wbdwmcEdit;

    @NonNull
    public final TextView wbdwmcTxt;

    /**
     * ygsl, zjgl and zs are the last five-member groups; each has a container and a line View like
     * cs.
     */
    @NonNull
    public final LinearLayout ygsl;

    @NonNull
    public final TextView ygslBtn;

    @NonNull
    public final ClearEditText ygslEdit;

    @NonNull
    public final View ygslLine;

    @NonNull
    public final TextView ygslTxt;

    /**
     * yxsd and yxzt are three-member groups, like zzdwdm and zzdwmc further down.
     */
    @NonNull
    public final TextView yxsdBtn;

    @NonNull
    public final ClearEditText yxsdEdit;

    @NonNull
    public final TextView yxsdTxt;

    @NonNull
    public final TextView yxztBtn;

    @NonNull
    public final ClearEditText yxztEdit;

    @NonNull
    public final TextView yxztTxt;

    @NonNull
    public final LinearLayout zjgl;

    @NonNull
    public final TextView zjglBtn;

    @NonNull
    public final ClearEditText zjglEdit;

    @NonNull
    public final View zjglLine;

    @NonNull
    public final TextView zjglTxt;

    @NonNull
    public final LinearLayout zs;

    @NonNull
    public final TextView zsBtn;

    @NonNull
    public final ClearEditText zsEdit;

    @NonNull
    public final View zsLine;

    @NonNull
    public final TextView zsTxt;

    /**
     * zzdwdm and zzdwmc close the field list. In bind they are also the last views looked up, so a
     * layout lacking them fails only after every other lookup has succeeded.
     */
    @NonNull
    public final TextView zzdwdmBtn;

    @NonNull
    public final ClearEditText zzdwdmEdit;

    @NonNull
    public final TextView zzdwdmTxt;

    @NonNull
    public final TextView zzdwmcBtn;

    @NonNull
    public final ClearEditText zzdwmcEdit;

    @NonNull
    public final TextView zzdwmcTxt;

    /**
     * Reachable only from bind, which passes every argument in exactly the order declared here.
     * Many neighbouring parameters share the type TextView or ClearEditText, so swapping two
     * arguments would still compile while wiring a field to the wrong view. Any change to this
     * list must be made in the same position in the call inside bind.
     */
    private ElevatorBasicSituationBinding(@NonNull LinearLayout rootView, @NonNull TextView azdwdmBtn,
            @NonNull ClearEditText azdwdmEdit, @NonNull TextView azdwdmTxt, @NonNull TextView azdwmcBtn,
            @NonNull ClearEditText azdwmcEdit, @NonNull TextView azdwmcTxt, @NonNull TextView ccbhBtn,
            @NonNull ClearEditText ccbhEdit, @NonNull TextView ccbhTxt,
            @NonNull LinearLayout contractDataEndLayout, @NonNull View contractDataEndLine,
            @NonNull TextView contractDataEndTxt, @NonNull LinearLayout contractDataStartLayout,
            @NonNull View contractDataStartLine, @NonNull TextView contractDataStartTxt, @NonNull LinearLayout cs,
            @NonNull TextView csBtn, @NonNull ClearEditText csEdit, @NonNull View csLine, @NonNull TextView csTxt,
            @NonNull TextView dwnbbhBtn, @NonNull ClearEditText dwnbbhEdit, @NonNull TextView dwnbbhTxt,
            @NonNull LinearLayout edzh, @NonNull TextView edzhBtn, @NonNull ClearEditText edzhEdit,
            @NonNull View edzhLine, @NonNull TextView edzhTxt, @NonNull TextView kzfsBtn,
            @NonNull ClearEditText kzfsEdit, @NonNull TextView kzfsTxt, @NonNull LinearLayout qj,
            @NonNull TextView qjBtn, @NonNull ClearEditText qjEdit, @NonNull View qjLine, @NonNull TextView qjTxt,
            @NonNull TextView sbpzBtn, @NonNull ClearEditText sbpzEdit, @NonNull TextView sbpzTxt,
            @NonNull TextView sbpzmcBtn, @NonNull ClearEditText sbpzmcEdit, @NonNull TextView sbpzmcTxt,
            @NonNull TextView sbsyddBtn, @NonNull ClearEditText sbsyddEdit, @NonNull TextView sbsyddTxt,
            @NonNull TextView sbsyqyBtn, @NonNull ClearEditText sbsyqyEdit, @NonNull TextView sbsyqyTxt,
            @NonNull TextView sbxhBtn, @NonNull ClearEditText sbxhEdit, @NonNull TextView sbxhTxt,
            @NonNull TextView sbzcdmBtn, @NonNull ClearEditText sbzcdmEdit, @NonNull TextView sbzcdmTxt,
            @NonNull TextView sydwdmBtn, @NonNull ClearEditText sydwdmEdit, @NonNull TextView sydwdmTxt,
            @NonNull TextView sydwmcBtn, @NonNull ClearEditText sydwmcEdit, @NonNull TextView sydwmcTxt,
            @NonNull LinearLayout syqycd, @NonNull TextView syqycdBtn, @NonNull ClearEditText syqycdEdit,
            @NonNull View syqycdLine, @NonNull TextView syqycdTxt, @NonNull LinearLayout tjkd,
            @NonNull TextView tjkdBtn, @NonNull ClearEditText tjkdEdit, @NonNull View tjkdLine,
            @NonNull TextView tjkdTxt, @NonNull LinearLayout tsgd, @NonNull TextView tsgdBtn,
            @NonNull ClearEditText tsgdEdit, @NonNull View tsgdLine, @NonNull TextView tsgdTxt,
            @NonNull ImageView tvMapLocation, @NonNull TextView tzsbbhBtn,
            @NonNull ClearEditText tzsbbhEdit, @NonNull TextView tzsbbhTxt, @NonNull TextView wbdwdmBtn,
            @NonNull ClearEditText wbdwdmEdit, @NonNull TextView wbdwdmTxt, @NonNull TextView wbdwmcBtn,
            @NonNull ClearEditText wbdwmcEdit, @NonNull TextView wbdwmcTxt, @NonNull LinearLayout ygsl,
            @NonNull TextView ygslBtn, @NonNull ClearEditText ygslEdit, @NonNull View ygslLine,
            @NonNull TextView ygslTxt, @NonNull TextView yxsdBtn, @NonNull ClearEditText yxsdEdit,
            @NonNull TextView yxsdTxt, @NonNull TextView yxztBtn, @NonNull ClearEditText yxztEdit,
            @NonNull TextView yxztTxt, @NonNull LinearLayout zjgl, @NonNull TextView zjglBtn,
            @NonNull ClearEditText zjglEdit, @NonNull View zjglLine, @NonNull TextView zjglTxt,
            @NonNull LinearLayout zs, @NonNull TextView zsBtn, @NonNull ClearEditText zsEdit,
            @NonNull View zsLine, @NonNull TextView zsTxt, @NonNull TextView zzdwdmBtn,
            @NonNull ClearEditText zzdwdmEdit, @NonNull TextView zzdwdmTxt, @NonNull TextView zzdwmcBtn,
            @NonNull ClearEditText zzdwmcEdit, @NonNull TextView zzdwmcTxt) {
        // The assignments do no null checks of their own. The NonNull guarantee rests on bind,
        // which leaves its labelled block before construction whenever any lookup returns null.
        this.rootView = rootView;
        this.azdwdmBtn = azdwdmBtn;
        this.azdwdmEdit = azdwdmEdit;
        this.azdwdmTxt = azdwdmTxt;
        this.azdwmcBtn = azdwmcBtn;
        this.azdwmcEdit = azdwmcEdit;
        this.azdwmcTxt = azdwmcTxt;
        this.ccbhBtn = ccbhBtn;
        this.ccbhEdit = ccbhEdit;
        this.ccbhTxt = ccbhTxt;
        this.contractDataEndLayout = contractDataEndLayout;
        this.contractDataEndLine = contractDataEndLine;
        this.contractDataEndTxt = contractDataEndTxt;
        this.contractDataStartLayout = contractDataStartLayout;
        this.contractDataStartLine = contractDataStartLine;
        this.contractDataStartTxt = contractDataStartTxt;
        this.cs = cs;
        this.csBtn = csBtn;
        this.csEdit = csEdit;
        this.csLine = csLine;
        this.csTxt = csTxt;
        this.dwnbbhBtn = dwnbbhBtn;
        this.dwnbbhEdit = dwnbbhEdit;
        this.dwnbbhTxt = dwnbbhTxt;
        this.edzh = edzh;
        this.edzhBtn = edzhBtn;
        this.edzhEdit = edzhEdit;
        this.edzhLine = edzhLine;
        this.edzhTxt = edzhTxt;
        this.kzfsBtn = kzfsBtn;
        this.kzfsEdit = kzfsEdit;
        this.kzfsTxt = kzfsTxt;
        this.qj = qj;
        this.qjBtn = qjBtn;
        this.qjEdit = qjEdit;
        this.qjLine = qjLine;
        this.qjTxt = qjTxt;
        this.sbpzBtn = sbpzBtn;
        this.sbpzEdit = sbpzEdit;
        this.sbpzTxt = sbpzTxt;
        this.sbpzmcBtn = sbpzmcBtn;
        this.sbpzmcEdit = sbpzmcEdit;
        this.sbpzmcTxt = sbpzmcTxt;
        this.sbsyddBtn = sbsyddBtn;
        this.sbsyddEdit = sbsyddEdit;
        this.sbsyddTxt = sbsyddTxt;
        this.sbsyqyBtn = sbsyqyBtn;
        this.sbsyqyEdit = sbsyqyEdit;
        this.sbsyqyTxt = sbsyqyTxt;
        this.sbxhBtn = sbxhBtn;
        this.sbxhEdit = sbxhEdit;
        this.sbxhTxt = sbxhTxt;
        this.sbzcdmBtn = sbzcdmBtn;
        this.sbzcdmEdit = sbzcdmEdit;
        this.sbzcdmTxt = sbzcdmTxt;
        this.sydwdmBtn = sydwdmBtn;
        this.sydwdmEdit = sydwdmEdit;
        this.sydwdmTxt = sydwdmTxt;
        this.sydwmcBtn = sydwmcBtn;
        this.sydwmcEdit = sydwmcEdit;
        this.sydwmcTxt = sydwmcTxt;
        this.syqycd = syqycd;
        this.syqycdBtn = syqycdBtn;
        this.syqycdEdit = syqycdEdit;
        this.syqycdLine = syqycdLine;
        this.syqycdTxt = syqycdTxt;
        this.tjkd = tjkd;
        this.tjkdBtn = tjkdBtn;
        this.tjkdEdit = tjkdEdit;
        this.tjkdLine = tjkdLine;
        this.tjkdTxt = tjkdTxt;
        this.tsgd = tsgd;
        this.tsgdBtn = tsgdBtn;
        this.tsgdEdit = tsgdEdit;
        this.tsgdLine = tsgdLine;
        this.tsgdTxt = tsgdTxt;
        this.tvMapLocation = tvMapLocation;
        this.tzsbbhBtn = tzsbbhBtn;
        this.tzsbbhEdit = tzsbbhEdit;
        this.tzsbbhTxt = tzsbbhTxt;
        this.wbdwdmBtn = wbdwdmBtn;
        this.wbdwdmEdit = wbdwdmEdit;
        this.wbdwdmTxt = wbdwdmTxt;
        this.wbdwmcBtn = wbdwmcBtn;
        this.wbdwmcEdit = wbdwmcEdit;
        this.wbdwmcTxt = wbdwmcTxt;
        this.ygsl = ygsl;
        this.ygslBtn = ygslBtn;
        this.ygslEdit = ygslEdit;
        this.ygslLine = ygslLine;
        this.ygslTxt = ygslTxt;
        this.yxsdBtn = yxsdBtn;
        this.yxsdEdit = yxsdEdit;
        this.yxsdTxt = yxsdTxt;
        this.yxztBtn = yxztBtn;
        this.yxztEdit = yxztEdit;
        this.yxztTxt = yxztTxt;
        this.zjgl = zjgl;
        this.zjglBtn = zjglBtn;
        this.zjglEdit = zjglEdit;
        this.zjglLine = zjglLine;
        this.zjglTxt = zjglTxt;
        this.zs = zs;
        this.zsBtn = zsBtn;
        this.zsEdit = zsEdit;
        this.zsLine = zsLine;
        this.zsTxt = zsTxt;
        this.zzdwdmBtn = zzdwdmBtn;
        this.zzdwdmEdit = zzdwdmEdit;
        this.zzdwdmTxt = zzdwdmTxt;
        this.zzdwmcBtn = zzdwmcBtn;
        this.zzdwmcEdit = zzdwmcEdit;
        this.zzdwmcTxt = zzdwmcTxt;
    }

    /**
     * Narrows the return type of ViewBinding.getRoot from View to LinearLayout, so callers of this
     * class need no cast. The result is the exact view passed to bind, the same instance on every
     * call.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form that passes no parent and no attachment. The returned root is detached; the
     * caller must add it to a hierarchy or hand it to something like setContentView before it is
     * shown.
     */
    @NonNull
    public static ElevatorBasicSituationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Accepts a nullable parent, but when attachToParent is true the parent must be non-null,
     * since it is dereferenced below. With attachToParent false, the parent is only passed along
     * to inflation and the root stays detached.
     */
    @NonNull
    public static ElevatorBasicSituationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // For any non-null inflater the instanceof test is true, so the first branch runs and
        // inflation goes through XMLParseInstrumentation.inflate. Both branches pass false for
        // attachment, so the value returned is the inflated layout root and not the parent. Any
        // attaching is left to the explicit step below.
        View root = inflater instanceof LayoutInflater
                ? XMLParseInstrumentation.inflate((LayoutInflater) inflater, R.layout.elevator_basic_situation, parent, false)
                : inflater.inflate(R.layout.elevator_basic_situation, parent, false);
        // Attachment happens only after inflation and before binding. If bind then throws because
        // an ID is not found, the root has already been added to the parent.
        if (attachToParent) {
            // With attachToParent true and a null parent, this call throws a NullPointerException
            // before bind runs. Example: inflate(inflater, null, true) fails here, while
            // inflate(inflater, null, false) goes on to bind.
            parent.addView(root);
        }
        // Sends the freshly inflated root through the same lookup path as an externally supplied
        // view, so both creation paths enforce the same required IDs.
        return bind(root);
    }

    /**
     * Accepts any view, whether inflated here or elsewhere, as long as it is a LinearLayout and
     * its subtree contains every required ID with views of compatible types. If an ID is not
     * found, it throws a NullPointerException. If a view has the wrong class, or the root is not a
     * LinearLayout, it throws a ClassCastException.
     */
    @NonNull
    public static ElevatorBasicSituationBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The labelled block lets any failed lookup jump straight past the constructor call to the
        // error path, with one exit for every lookup. The local id always holds the ID of the most
        // recent lookup, so on a break it identifies the view that was not found.
        missingId: {
            // id is set before each lookup so the error path reports the ID that failed, not the
            // last one that succeeded. Example: if azdwdm_btn is found but azdwdm_edit is not, id
            // holds R.id.azdwdm_edit when the break happens.
            id = R.id.azdwdm_btn;
            // findViewById checks rootView itself and then its descendants, and returns the first
            // match or null. The result is assigned to TextView through the generic return type,
            // so a view of a different class fails at this assignment with a ClassCastException.
            TextView azdwdmBtn = rootView.findViewById(R.id.azdwdm_btn);
            if (azdwdmBtn == null) {
                break missingId;
            }

            id = R.id.azdwdm_edit;
            // The ClearEditText lookups work the same way; a plain EditText found under an _edit
            // ID would not be assignable here and would end binding with a ClassCastException.
            ClearEditText azdwdmEdit = rootView.findViewById(R.id.azdwdm_edit);
            if (azdwdmEdit == null) {
                break missingId;
            }

            id = R.id.azdwdm_txt;
            TextView azdwdmTxt = rootView.findViewById(R.id.azdwdm_txt);
            if (azdwdmTxt == null) {
                break missingId;
            }

            id = R.id.azdwmc_btn;
            TextView azdwmcBtn = rootView.findViewById(R.id.azdwmc_btn);
            if (azdwmcBtn == null) {
                break missingId;
            }

            id = R.id.azdwmc_edit;
            ClearEditText azdwmcEdit = rootView.findViewById(R.id.azdwmc_edit);
            if (azdwmcEdit == null) {
                break missingId;
            }

            id = R.id.azdwmc_txt;
            TextView azdwmcTxt = rootView.findViewById(R.id.azdwmc_txt);
            if (azdwmcTxt == null) {
                break missingId;
            }

            id = R.id.ccbh_btn;
            TextView ccbhBtn = rootView.findViewById(R.id.ccbh_btn);
            if (ccbhBtn == null) {
                break missingId;
            }

            id = R.id.ccbh_edit;
            ClearEditText ccbhEdit = rootView.findViewById(R.id.ccbh_edit);
            if (ccbhEdit == null) {
                break missingId;
            }

            id = R.id.ccbh_txt;
            TextView ccbhTxt = rootView.findViewById(R.id.ccbh_txt);
            if (ccbhTxt == null) {
                break missingId;
            }

            // Container lookups use the same null check as the leaf views. A layout that drops a
            // container but keeps its children therefore still fails at this ID.
            id = R.id.contract_data_end_layout;
            LinearLayout contractDataEndLayout = rootView.findViewById(R.id.contract_data_end_layout);
            if (contractDataEndLayout == null) {
                break missingId;
            }

            // A line is only required to be some View, so this lookup can fail only when the ID is
            // absent, not because of the view's class.
            id = R.id.contract_data_end_line;
            View contractDataEndLine = rootView.findViewById(R.id.contract_data_end_line);
            if (contractDataEndLine == null) {
                break missingId;
            }

            id = R.id.contract_data_end_txt;
            TextView contractDataEndTxt = rootView.findViewById(R.id.contract_data_end_txt);
            if (contractDataEndTxt == null) {
                break missingId;
            }

            id = R.id.contract_data_start_layout;
            LinearLayout contractDataStartLayout = rootView.findViewById(R.id.contract_data_start_layout);
            if (contractDataStartLayout == null) {
                break missingId;
            }

            id = R.id.contract_data_start_line;
            View contractDataStartLine = rootView.findViewById(R.id.contract_data_start_line);
            if (contractDataStartLine == null) {
                break missingId;
            }

            id = R.id.contract_data_start_txt;
            TextView contractDataStartTxt = rootView.findViewById(R.id.contract_data_start_txt);
            if (contractDataStartTxt == null) {
                break missingId;
            }

            // Lookups run in field order, so a layout lacking several required IDs reports only
            // the first one in this sequence. Example: if cs_edit and zs_edit were both absent,
            // the message would name cs_edit.
            id = R.id.cs;
            LinearLayout cs = rootView.findViewById(R.id.cs);
            if (cs == null) {
                break missingId;
            }

            id = R.id.cs_btn;
            TextView csBtn = rootView.findViewById(R.id.cs_btn);
            if (csBtn == null) {
                break missingId;
            }

            id = R.id.cs_edit;
            ClearEditText csEdit = rootView.findViewById(R.id.cs_edit);
            if (csEdit == null) {
                break missingId;
            }

            // The cs line is a plain View like the other lines; the only thing checked is that the
            // ID is present.
            id = R.id.cs_line;
            View csLine = rootView.findViewById(R.id.cs_line);
            if (csLine == null) {
                break missingId;
            }

            id = R.id.cs_txt;
            TextView csTxt = rootView.findViewById(R.id.cs_txt);
            if (csTxt == null) {
                break missingId;
            }

            id = R.id.dwnbbh_btn;
            TextView dwnbbhBtn = rootView.findViewById(R.id.dwnbbh_btn);
            if (dwnbbhBtn == null) {
                break missingId;
            }

            id = R.id.dwnbbh_edit;
            ClearEditText dwnbbhEdit = rootView.findViewById(R.id.dwnbbh_edit);
            if (dwnbbhEdit == null) {
                break missingId;
            }

            id = R.id.dwnbbh_txt;
            TextView dwnbbhTxt = rootView.findViewById(R.id.dwnbbh_txt);
            if (dwnbbhTxt == null) {
                break missingId;
            }

            // From here the five-member groups repeat the cs sequence of container, Btn, Edit,
            // Line and Txt, each with its own null check and break.
            id = R.id.edzh;
            LinearLayout edzh = rootView.findViewById(R.id.edzh);
            if (edzh == null) {
                break missingId;
            }

            id = R.id.edzh_btn;
            TextView edzhBtn = rootView.findViewById(R.id.edzh_btn);
            if (edzhBtn == null) {
                break missingId;
            }

            id = R.id.edzh_edit;
            ClearEditText edzhEdit = rootView.findViewById(R.id.edzh_edit);
            if (edzhEdit == null) {
                break missingId;
            }

            id = R.id.edzh_line;
            View edzhLine = rootView.findViewById(R.id.edzh_line);
            if (edzhLine == null) {
                break missingId;
            }

            id = R.id.edzh_txt;
            TextView edzhTxt = rootView.findViewById(R.id.edzh_txt);
            if (edzhTxt == null) {
                break missingId;
            }

            id = R.id.kzfs_btn;
            TextView kzfsBtn = rootView.findViewById(R.id.kzfs_btn);
            if (kzfsBtn == null) {
                break missingId;
            }

            id = R.id.kzfs_edit;
            ClearEditText kzfsEdit = rootView.findViewById(R.id.kzfs_edit);
            if (kzfsEdit == null) {
                break missingId;
            }

            id = R.id.kzfs_txt;
            TextView kzfsTxt = rootView.findViewById(R.id.kzfs_txt);
            if (kzfsTxt == null) {
                break missingId;
            }

            id = R.id.qj;
            LinearLayout qj = rootView.findViewById(R.id.qj);
            if (qj == null) {
                break missingId;
            }

            id = R.id.qj_btn;
            TextView qjBtn = rootView.findViewById(R.id.qj_btn);
            if (qjBtn == null) {
                break missingId;
            }

            id = R.id.qj_edit;
            ClearEditText qjEdit = rootView.findViewById(R.id.qj_edit);
            if (qjEdit == null) {
                break missingId;
            }

            id = R.id.qj_line;
            View qjLine = rootView.findViewById(R.id.qj_line);
            if (qjLine == null) {
                break missingId;
            }

            id = R.id.qj_txt;
            TextView qjTxt = rootView.findViewById(R.id.qj_txt);
            if (qjTxt == null) {
                break missingId;
            }

            id = R.id.sbpz_btn;
            TextView sbpzBtn = rootView.findViewById(R.id.sbpz_btn);
            if (sbpzBtn == null) {
                break missingId;
            }

            id = R.id.sbpz_edit;
            ClearEditText sbpzEdit = rootView.findViewById(R.id.sbpz_edit);
            if (sbpzEdit == null) {
                break missingId;
            }

            id = R.id.sbpz_txt;
            TextView sbpzTxt = rootView.findViewById(R.id.sbpz_txt);
            if (sbpzTxt == null) {
                break missingId;
            }

            id = R.id.sbpzmc_btn;
            TextView sbpzmcBtn = rootView.findViewById(R.id.sbpzmc_btn);
            if (sbpzmcBtn == null) {
                break missingId;
            }

            id = R.id.sbpzmc_edit;
            ClearEditText sbpzmcEdit = rootView.findViewById(R.id.sbpzmc_edit);
            if (sbpzmcEdit == null) {
                break missingId;
            }

            id = R.id.sbpzmc_txt;
            TextView sbpzmcTxt = rootView.findViewById(R.id.sbpzmc_txt);
            if (sbpzmcTxt == null) {
                break missingId;
            }

            id = R.id.sbsydd_btn;
            TextView sbsyddBtn = rootView.findViewById(R.id.sbsydd_btn);
            if (sbsyddBtn == null) {
                break missingId;
            }

            id = R.id.sbsydd_edit;
            ClearEditText sbsyddEdit = rootView.findViewById(R.id.sbsydd_edit);
            if (sbsyddEdit == null) {
                break missingId;
            }

            id = R.id.sbsydd_txt;
            TextView sbsyddTxt = rootView.findViewById(R.id.sbsydd_txt);
            if (sbsyddTxt == null) {
                break missingId;
            }

            id = R.id.sbsyqy_btn;
            TextView sbsyqyBtn = rootView.findViewById(R.id.sbsyqy_btn);
            if (sbsyqyBtn == null) {
                break missingId;
            }

            id = R.id.sbsyqy_edit;
            ClearEditText sbsyqyEdit = rootView.findViewById(R.id.sbsyqy_edit);
            if (sbsyqyEdit == null) {
                break missingId;
            }

            id = R.id.sbsyqy_txt;
            TextView sbsyqyTxt = rootView.findViewById(R.id.sbsyqy_txt);
            if (sbsyqyTxt == null) {
                break missingId;
            }

            id = R.id.sbxh_btn;
            TextView sbxhBtn = rootView.findViewById(R.id.sbxh_btn);
            if (sbxhBtn == null) {
                break missingId;
            }

            id = R.id.sbxh_edit;
            ClearEditText sbxhEdit = rootView.findViewById(R.id.sbxh_edit);
            if (sbxhEdit == null) {
                break missingId;
            }

            id = R.id.sbxh_txt;
            TextView sbxhTxt = rootView.findViewById(R.id.sbxh_txt);
            if (sbxhTxt == null) {
                break missingId;
            }

            id = R.id.sbzcdm_btn;
            TextView sbzcdmBtn = rootView.findViewById(R.id.sbzcdm_btn);
            if (sbzcdmBtn == null) {
                break missingId;
            }

            id = R.id.sbzcdm_edit;
            ClearEditText sbzcdmEdit = rootView.findViewById(R.id.sbzcdm_edit);
            if (sbzcdmEdit == null) {
                break missingId;
            }

            id = R.id.sbzcdm_txt;
            TextView sbzcdmTxt = rootView.findViewById(R.id.sbzcdm_txt);
            if (sbzcdmTxt == null) {
                break missingId;
            }

            id = R.id.sydwdm_btn;
            TextView sydwdmBtn = rootView.findViewById(R.id.sydwdm_btn);
            if (sydwdmBtn == null) {
                break missingId;
            }

            id = R.id.sydwdm_edit;
            ClearEditText sydwdmEdit = rootView.findViewById(R.id.sydwdm_edit);
            if (sydwdmEdit == null) {
                break missingId;
            }

            id = R.id.sydwdm_txt;
            TextView sydwdmTxt = rootView.findViewById(R.id.sydwdm_txt);
            if (sydwdmTxt == null) {
                break missingId;
            }

            id = R.id.sydwmc_btn;
            TextView sydwmcBtn = rootView.findViewById(R.id.sydwmc_btn);
            if (sydwmcBtn == null) {
                break missingId;
            }

            id = R.id.sydwmc_edit;
            ClearEditText sydwmcEdit = rootView.findViewById(R.id.sydwmc_edit);
            if (sydwmcEdit == null) {
                break missingId;
            }

            id = R.id.sydwmc_txt;
            TextView sydwmcTxt = rootView.findViewById(R.id.sydwmc_txt);
            if (sydwmcTxt == null) {
                break missingId;
            }

            // syqycd starts a run of three five-member groups; each member is checked before the
            // next ID is tried.
            id = R.id.syqycd;
            LinearLayout syqycd = rootView.findViewById(R.id.syqycd);
            if (syqycd == null) {
                break missingId;
            }

            id = R.id.syqycd_btn;
            TextView syqycdBtn = rootView.findViewById(R.id.syqycd_btn);
            if (syqycdBtn == null) {
                break missingId;
            }

            id = R.id.syqycd_edit;
            ClearEditText syqycdEdit = rootView.findViewById(R.id.syqycd_edit);
            if (syqycdEdit == null) {
                break missingId;
            }

            id = R.id.syqycd_line;
            View syqycdLine = rootView.findViewById(R.id.syqycd_line);
            if (syqycdLine == null) {
                break missingId;
            }

            id = R.id.syqycd_txt;
            TextView syqycdTxt = rootView.findViewById(R.id.syqycd_txt);
            if (syqycdTxt == null) {
                break missingId;
            }

            id = R.id.tjkd;
            LinearLayout tjkd = rootView.findViewById(R.id.tjkd);
            if (tjkd == null) {
                break missingId;
            }

            id = R.id.tjkd_btn;
            TextView tjkdBtn = rootView.findViewById(R.id.tjkd_btn);
            if (tjkdBtn == null) {
                break missingId;
            }

            id = R.id.tjkd_edit;
            ClearEditText tjkdEdit = rootView.findViewById(R.id.tjkd_edit);
            if (tjkdEdit == null) {
                break missingId;
            }

            id = R.id.tjkd_line;
            View tjkdLine = rootView.findViewById(R.id.tjkd_line);
            if (tjkdLine == null) {
                break missingId;
            }

            id = R.id.tjkd_txt;
            TextView tjkdTxt = rootView.findViewById(R.id.tjkd_txt);
            if (tjkdTxt == null) {
                break missingId;
            }

            id = R.id.tsgd;
            LinearLayout tsgd = rootView.findViewById(R.id.tsgd);
            if (tsgd == null) {
                break missingId;
            }

            id = R.id.tsgd_btn;
            TextView tsgdBtn = rootView.findViewById(R.id.tsgd_btn);
            if (tsgdBtn == null) {
                break missingId;
            }

            id = R.id.tsgd_edit;
            ClearEditText tsgdEdit = rootView.findViewById(R.id.tsgd_edit);
            if (tsgdEdit == null) {
                break missingId;
            }

            id = R.id.tsgd_line;
            View tsgdLine = rootView.findViewById(R.id.tsgd_line);
            if (tsgdLine == null) {
                break missingId;
            }

            id = R.id.tsgd_txt;
            TextView tsgdTxt = rootView.findViewById(R.id.tsgd_txt);
            if (tsgdTxt == null) {
                break missingId;
            }

            // The lookup result is assigned to ImageView, so a view under tv_map_location must be
            // an ImageView or a subclass of it.
            id = R.id.tv_map_location;
            ImageView tvMapLocation = rootView.findViewById(R.id.tv_map_location);
            if (tvMapLocation == null) {
                break missingId;
            }

            id = R.id.tzsbbh_btn;
            TextView tzsbbhBtn = rootView.findViewById(R.id.tzsbbh_btn);
            if (tzsbbhBtn == null) {
                break missingId;
            }

            id = R.id.tzsbbh_edit;
            ClearEditText tzsbbhEdit = rootView.findViewById(R.id.tzsbbh_edit);
            if (tzsbbhEdit == null) {
                break missingId;
            }

            id = R.id.tzsbbh_txt;
            TextView tzsbbhTxt = rootView.findViewById(R.id.tzsbbh_txt);
            if (tzsbbhTxt == null) {
                break missingId;
            }

            id = R.id.wbdwdm_btn;
            TextView wbdwdmBtn = rootView.findViewById(R.id.wbdwdm_btn);
            if (wbdwdmBtn == null) {
                break missingId;
            }

            id = R.id.wbdwdm_edit;
            ClearEditText wbdwdmEdit = rootView.findViewById(R.id.wbdwdm_edit);
            if (wbdwdmEdit == null) {
                break missingId;
            }

            id = R.id.wbdwdm_txt;
            TextView wbdwdmTxt = rootView.findViewById(R.id.wbdwdm_txt);
            if (wbdwdmTxt == null) {
                break missingId;
            }

            id = R.id.wbdwmc_btn;
            TextView wbdwmcBtn = rootView.findViewById(R.id.wbdwmc_btn);
            if (wbdwmcBtn == null) {
                break missingId;
            }

            id = R.id.wbdwmc_edit;
            ClearEditText wbdwmcEdit = rootView.findViewById(R.id.wbdwmc_edit);
            if (wbdwmcEdit == null) {
                break missingId;
            }

            id = R.id.wbdwmc_txt;
            TextView wbdwmcTxt = rootView.findViewById(R.id.wbdwmc_txt);
            if (wbdwmcTxt == null) {
                break missingId;
            }

            // ygsl, zjgl and zs repeat the five-member checks; a gap in any of them stops binding
            // before the later trios are tried.
            id = R.id.ygsl;
            LinearLayout ygsl = rootView.findViewById(R.id.ygsl);
            if (ygsl == null) {
                break missingId;
            }

            id = R.id.ygsl_btn;
            TextView ygslBtn = rootView.findViewById(R.id.ygsl_btn);
            if (ygslBtn == null) {
                break missingId;
            }

            id = R.id.ygsl_edit;
            ClearEditText ygslEdit = rootView.findViewById(R.id.ygsl_edit);
            if (ygslEdit == null) {
                break missingId;
            }

            id = R.id.ygsl_line;
            View ygslLine = rootView.findViewById(R.id.ygsl_line);
            if (ygslLine == null) {
                break missingId;
            }

            id = R.id.ygsl_txt;
            TextView ygslTxt = rootView.findViewById(R.id.ygsl_txt);
            if (ygslTxt == null) {
                break missingId;
            }

            id = R.id.yxsd_btn;
            TextView yxsdBtn = rootView.findViewById(R.id.yxsd_btn);
            if (yxsdBtn == null) {
                break missingId;
            }

            id = R.id.yxsd_edit;
            ClearEditText yxsdEdit = rootView.findViewById(R.id.yxsd_edit);
            if (yxsdEdit == null) {
                break missingId;
            }

            id = R.id.yxsd_txt;
            TextView yxsdTxt = rootView.findViewById(R.id.yxsd_txt);
            if (yxsdTxt == null) {
                break missingId;
            }

            id = R.id.yxzt_btn;
            TextView yxztBtn = rootView.findViewById(R.id.yxzt_btn);
            if (yxztBtn == null) {
                break missingId;
            }

            id = R.id.yxzt_edit;
            ClearEditText yxztEdit = rootView.findViewById(R.id.yxzt_edit);
            if (yxztEdit == null) {
                break missingId;
            }

            id = R.id.yxzt_txt;
            TextView yxztTxt = rootView.findViewById(R.id.yxzt_txt);
            if (yxztTxt == null) {
                break missingId;
            }

            id = R.id.zjgl;
            LinearLayout zjgl = rootView.findViewById(R.id.zjgl);
            if (zjgl == null) {
                break missingId;
            }

            id = R.id.zjgl_btn;
            TextView zjglBtn = rootView.findViewById(R.id.zjgl_btn);
            if (zjglBtn == null) {
                break missingId;
            }

            id = R.id.zjgl_edit;
            ClearEditText zjglEdit = rootView.findViewById(R.id.zjgl_edit);
            if (zjglEdit == null) {
                break missingId;
            }

            id = R.id.zjgl_line;
            View zjglLine = rootView.findViewById(R.id.zjgl_line);
            if (zjglLine == null) {
                break missingId;
            }

            id = R.id.zjgl_txt;
            TextView zjglTxt = rootView.findViewById(R.id.zjgl_txt);
            if (zjglTxt == null) {
                break missingId;
            }

            id = R.id.zs;
            LinearLayout zs = rootView.findViewById(R.id.zs);
            if (zs == null) {
                break missingId;
            }

            id = R.id.zs_btn;
            TextView zsBtn = rootView.findViewById(R.id.zs_btn);
            if (zsBtn == null) {
                break missingId;
            }

            id = R.id.zs_edit;
            ClearEditText zsEdit = rootView.findViewById(R.id.zs_edit);
            if (zsEdit == null) {
                break missingId;
            }

            id = R.id.zs_line;
            View zsLine = rootView.findViewById(R.id.zs_line);
            if (zsLine == null) {
                break missingId;
            }

            id = R.id.zs_txt;
            TextView zsTxt = rootView.findViewById(R.id.zs_txt);
            if (zsTxt == null) {
                break missingId;
            }

            id = R.id.zzdwdm_btn;
            TextView zzdwdmBtn = rootView.findViewById(R.id.zzdwdm_btn);
            if (zzdwdmBtn == null) {
                break missingId;
            }

            id = R.id.zzdwdm_edit;
            ClearEditText zzdwdmEdit = rootView.findViewById(R.id.zzdwdm_edit);
            if (zzdwdmEdit == null) {
                break missingId;
            }

            id = R.id.zzdwdm_txt;
            TextView zzdwdmTxt = rootView.findViewById(R.id.zzdwdm_txt);
            if (zzdwdmTxt == null) {
                break missingId;
            }

            id = R.id.zzdwmc_btn;
            TextView zzdwmcBtn = rootView.findViewById(R.id.zzdwmc_btn);
            if (zzdwmcBtn == null) {
                break missingId;
            }

            id = R.id.zzdwmc_edit;
            ClearEditText zzdwmcEdit = rootView.findViewById(R.id.zzdwmc_edit);
            if (zzdwmcEdit == null) {
                break missingId;
            }

            // Last lookup. Only when it also returns non-null does control reach the constructor
            // call.
            id = R.id.zzdwmc_txt;
            TextView zzdwmcTxt = rootView.findViewById(R.id.zzdwmc_txt);
            if (zzdwmcTxt == null) {
                break missingId;
            }

            // Reached only when every lookup returned non-null, so each argument meets the
            // constructor's NonNull contract. The cast of rootView is the one place where the
            // root's own type is checked; a root that is not a LinearLayout throws a
            // ClassCastException here even after every child was found.
            return new ElevatorBasicSituationBinding((LinearLayout) rootView, azdwdmBtn, azdwdmEdit, azdwdmTxt,
                    azdwmcBtn, azdwmcEdit, azdwmcTxt, ccbhBtn, ccbhEdit, ccbhTxt, contractDataEndLayout,
                    contractDataEndLine, contractDataEndTxt, contractDataStartLayout, contractDataStartLine,
                    contractDataStartTxt, cs, csBtn, csEdit, csLine, csTxt, dwnbbhBtn, dwnbbhEdit, dwnbbhTxt, edzh,
                    edzhBtn, edzhEdit, edzhLine, edzhTxt, kzfsBtn, kzfsEdit, kzfsTxt, qj, qjBtn, qjEdit, qjLine, qjTxt,
                    sbpzBtn, sbpzEdit, sbpzTxt, sbpzmcBtn, sbpzmcEdit, sbpzmcTxt, sbsyddBtn, sbsyddEdit, sbsyddTxt,
                    sbsyqyBtn, sbsyqyEdit, sbsyqyTxt, sbxhBtn, sbxhEdit, sbxhTxt, sbzcdmBtn, sbzcdmEdit, sbzcdmTxt,
                    sydwdmBtn, sydwdmEdit, sydwdmTxt, sydwmcBtn, sydwmcEdit, sydwmcTxt, syqycd, syqycdBtn, syqycdEdit,
                    syqycdLine, syqycdTxt, tjkd, tjkdBtn, tjkdEdit, tjkdLine, tjkdTxt, tsgd, tsgdBtn, tsgdEdit,
                    tsgdLine, tsgdTxt, tvMapLocation, tzsbbhBtn, tzsbbhEdit, tzsbbhTxt, wbdwdmBtn, wbdwdmEdit,
                    wbdwdmTxt, wbdwmcBtn, wbdwmcEdit, wbdwmcTxt, ygsl, ygslBtn, ygslEdit, ygslLine, ygslTxt, yxsdBtn,
                    yxsdEdit, yxsdTxt, yxztBtn, yxztEdit, yxztTxt, zjgl, zjglBtn, zjglEdit, zjglLine, zjglTxt, zs,
                    zsBtn, zsEdit, zsLine, zsTxt, zzdwdmBtn, zzdwdmEdit, zzdwdmTxt, zzdwmcBtn, zzdwmcEdit, zzdwmcTxt);
        }
        // Reached only through a break, with id naming the failed lookup. getResourceName turns
        // the integer ID into its full resource name, so the message names the layout ID rather
        // than showing a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException carrying the resource name, for example a message
        // ending in id/azdwdm_edit when that view is absent. No binding object is returned in this
        // case, and callers that catch the exception get no partial references.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
