/*
 * Shows a paged, pull-to-refresh list of UseUnitBean records fetched from the findGroupSydw
 * endpoint on the host given by MyApplication.getLOCALHOST_IP(), with a text search filter.
 * onActivityCreated calls initViews, which wires the list and search controls and calls loadData
 * for the first page. After that, pull-down, pull-up and search each issue their own GET and write
 * into the shared mDataSet, which is then handed to the adapter. mCurrentPage holds the next page
 * to request, and searchContent holds the dwmc filter that later requests reuse. Tapping a row
 * opens LoadTestActivity for that record.
 */
package tech.elrovik.com.elevatorinspectsz.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.welvilio.sdk.agent.engine.external.ActivityInfo;
import com.welvilio.sdk.agent.engine.external.AsynchronousInstrumentation;
import com.welvilio.sdk.agent.engine.external.GsonInstrumentation;
import com.welvilio.sdk.agent.engine.external.MethodInfo;
import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.adapter.MaintenanceFailureAdapter;
import tech.elrovik.com.elevatorinspectsz.adapter.UseUnitListAdapter;
import tech.elrovik.com.elevatorinspectsz.application.MyApplication;
import tech.elrovik.com.elevatorinspectsz.bean.BreakDownReport;
import tech.elrovik.com.elevatorinspectsz.bean.BreakDownReportItem;
import tech.elrovik.com.elevatorinspectsz.bean.Result;
import tech.elrovik.com.elevatorinspectsz.bean.UseUnitBean;
import tech.elrovik.com.elevatorinspectsz.http.CustomCommonCallback;
import tech.elrovik.com.elevatorinspectsz.http.RequestParamsCustom;
import tech.elrovik.com.elevatorinspectsz.ui.LoadTestActivity;
import tech.elrovik.com.elevatorinspectsz.ui.MaintenanceActivity;
import tech.elrovik.com.elevatorinspectsz.utils.DialogUtils;
import tech.elrovik.com.elevatorinspectsz.utils.NetUtils;
import tech.elrovik.com.elevatorinspectsz.utils.ToastUtils;
import tech.elrovik.com.elevatorinspectsz.view.XEditText;

public class UseUnitListFragment extends Fragment implements View.OnClickListener, XEditText.DrawableLeftListener, AdapterView.OnItemClickListener {
	private PullToRefreshListView mListView;
	private UseUnitListAdapter mAdapter;
	/**
	 * The one list object that every loader writes to and passes to the adapter; loaders change
	 * its contents in place rather than assigning a new list.
	 */
	private ArrayList<UseUnitBean> mDataSet = new ArrayList<UseUnitBean>();

	private FloatingActionButton mAddBtn;
	private XEditText mEditText;
	private ImageView mSearchBtn;
	private TextView mTvBottom;
	private RequestParams mRequestParams;
	private Gson mGson;
	private MyApplication myApplication;
	private DialogUtils mDialog;
	/**
	 * Next page number to request. loadData and pull-up increment it only after a non-empty page;
	 * a search with results sets it to 2, so the next pull-up asks for pageNo=2.
	 */
	private int mCurrentPage = 1;
	private View mBottomView;
	private View mBlankView;
	private String mainType;
	/**
	 * dwmc filter sent with pull-down and pull-up requests. Pull-down refreshes it from the edit
	 * text, startSearchData sets it, and a non-empty loadData result resets it to empty.
	 */
	private String searchContent = "";
	/**
	 * Request code passed to startActivityForResult when the add button opens MaintenanceActivity.
	 */
	private final static int RESUESTCORD = 16;
	private final static int ITEMBACKCODE = 17;
	private LinearLayout mLLSearch;
	private int flag;
	/**
	 * Position of the last tapped row, recorded in onItemClick.
	 */
	private int index;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The ActivityInfo start and end calls bracket the whole body, so all setup between them
		// falls inside that traced span.
		ActivityInfo.startCreateFragment(getActivity(), this);
		super.onCreate(savedInstanceState);
		// The adapter is built only if absent, so if onCreate runs again on the same instance, the
		// existing adapter and its data are kept.
		if (mAdapter == null) {
			mAdapter = new UseUnitListAdapter(getActivity(), "UseUnitListFragment");
		}
		mGson = new Gson();
		myApplication = (MyApplication) getActivity().getApplication();
		mDialog = new DialogUtils(getActivity());

		Bundle bundle = getArguments();
		if (bundle != null) {
			// Filled from the arguments set by newInstance; it stays null when the fragment has no
			// arguments.
			mainType = bundle.getString("mainType");
		}
		ActivityInfo.endCreateFragment(getActivity(), this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	                         Bundle savedInstanceState) {
		ActivityInfo.startTraceFragment(this.getClass().getName());
		// inflater is declared as LayoutInflater, so for any non-null inflater the instanceof test
		// is true and inflation goes through XMLParseInstrumentation.inflate.
		View v = !(inflater instanceof LayoutInflater) ? inflater.inflate(R.layout.equipment_layout, container, false) : XMLParseInstrumentation.inflate((LayoutInflater) inflater, R.layout.equipment_layout, container, false);
		ActivityInfo.endTraceFragment(this.getClass().getName());
		return v;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// getView() returns the layout that onCreateView already inflated, so the lookups in
		// initViews find their views.
		initViews(getView());
	}

	/**
	 * Looks up the views and starts the first page load, then attaches the adapter, footer and
	 * empty view and registers the listeners. loadData only starts an asynchronous request, so its
	 * result arrives after the adapter below is attached.
	 */
	private void initViews(View v) {
		mListView = (PullToRefreshListView) v.findViewById(R.id.equipment_list);
		mEditText = (XEditText) v.findViewById(R.id.equipment_search_edit);
		mEditText.setHint(R.string.management_unit_name_input);
		mSearchBtn = (ImageView) v.findViewById(R.id.equipment_search_btn);
		mAddBtn = (FloatingActionButton) v.findViewById(R.id.equipment_add_btn);
		// Kept gone here, so the add branch of onClick does not fire while the button stays
		// hidden.
		mAddBtn.setVisibility(View.GONE);
		mLLSearch = (LinearLayout) v.findViewById(R.id.eqipment_ll_search);

		// BOTH enables pull-down, which merges page 1 into the list, and pull-up, which appends
		// the next page; refreshListener handles both.
		mListView.setMode(PullToRefreshBase.Mode.BOTH);
		mListView.setOnRefreshListener(refreshListener);
		// Reset so the first load asks for pageNo=1; loadData then advances it to 2 on a non-empty
		// result.
		mCurrentPage = 1;
		loadData();

		mListView.setAdapter(mAdapter);
		LayoutInflater factory = LayoutInflater.from(getActivity());
		mBottomView = !(factory instanceof LayoutInflater) ? factory.inflate(R.layout.bottom_layout, null) : XMLParseInstrumentation.inflate((LayoutInflater) factory, R.layout.bottom_layout, null);
		mTvBottom = (TextView) mBottomView.findViewById(R.id.tv_bottom);
		// The footer's tv_bottom text is shown by pull-up when a page comes back empty and hidden
		// after any non-empty page.
		mListView.getRefreshableView().addFooterView(mBottomView);

		LayoutInflater inflater = LayoutInflater.from(getActivity());
		mBlankView = !(inflater instanceof LayoutInflater) ? inflater.inflate(R.layout.no_data_layout, null) : XMLParseInstrumentation.inflate((LayoutInflater) inflater, R.layout.no_data_layout, null);
		// The list shows this view in place of rows whenever the adapter has no items.
		mListView.getRefreshableView().setEmptyView(mBlankView);

		mListView.setOnItemClickListener(this);
		mSearchBtn.setOnClickListener(this);
		mEditText.setDrawableLeftListener(this);
		mAddBtn.setOnClickListener(this);
	}

	/**
	 * Handles both pull directions. Each branch checks connectivity first. When offline, it only
	 * calls onRefreshComplete after one second, which ends the refreshing state without sending
	 * any request.
	 */
	private PullToRefreshBase.OnRefreshListener2 refreshListener = new PullToRefreshBase.OnRefreshListener2() {
		@Override
		public void onPullDownToRefresh(PullToRefreshBase refreshView) {
			if (NetUtils.isNetworkConnected(getActivity())) {
				mDialog.startDialog(R.layout.dialogview, getString(R.string.loading));
				// Pull-down always requests pageNo=1 whatever mCurrentPage holds, and it copies
				// the current edit text into searchContent so later pull-ups use the same filter.
				mRequestParams = RequestParamsCustom.createRequestParams(myApplication.getLOCALHOST_IP() + "/elmt/ggSydw/findGroupSydw?pageNo=1");
				searchContent = mEditText.getText().toString();
				mRequestParams.addBodyParameter("dwmc", searchContent);
				// The GET is started from a new thread, and the CustomCommonCallback methods below
				// receive its outcome.
				Thread thread = new Thread(new Runnable() {
					@Override
					public void run() {
						x.http().get(mRequestParams, new CustomCommonCallback<String>() {
							@Override
							public void onDecrypSuccess(String content) {
								if (!TextUtils.isEmpty(content)) {
									Type type = new TypeToken<Result<UseUnitBean>>() {
									}.getType();
									Result result = !(mGson instanceof Gson) ? mGson.fromJson(content, type) : GsonInstrumentation.fromJson((Gson) mGson, content, type);
									// The code is matched by substring, so any code containing
									// SUCC counts as success.
									if (result.getCode().contains("SUCC")) {
										List<UseUnitBean> list = result.getList();
										if (list != null && list.size() > 0) {
											ArrayList<UseUnitBean> detailsList = new ArrayList<UseUnitBean>();
											// Merges page one into the current list. Each returned
											// item whose id is already present replaces that entry
											// in place, and the rest are collected and inserted at
											// the front in their returned order. Example: list
											// [A,B,C] with response [D,B'] becomes [A,B',C] after
											// the replace, then [D,A,B',C] after the insert.
											for (int i = 0; i < list.size(); i++) {
												boolean isRepeat = false;
												for (int j = 0; j < mDataSet.size(); j++) {
													if (mDataSet.get(j).getId().equals(list.get(i).getId())) {
														isRepeat = true;
														mDataSet.set(j, list.get(i));
														break;
													}
												}
												if (!isRepeat) {
													detailsList.add(list.get(i));
												}
											}
											if (detailsList.size() > 0) {
												mDataSet.addAll(0, detailsList);
											}
											mAdapter.setData(mDataSet);
											mAdapter.notifyDataSetChanged();
										}
									}
								}
							}

							@Override
							public void onError(Throwable ex, boolean isOnCallback) {
								super.onError(ex, isOnCallback);
								// onError, onCancelled and onFinished all close the loading dialog
								// if it is still shown, so whichever runs first closes it and the
								// later checks do nothing.
								if (mDialog.isDialogShow()) {
									mDialog.closeDialog();
								}
							}

							@Override
							public void onCancelled(Callback.CancelledException cex) {
								if (mDialog.isDialogShow()) {
									mDialog.closeDialog();
								}
							}

							@Override
							public void onFinished() {
								if (mDialog.isDialogShow()) {
									mDialog.closeDialog();
								}
								// Only onFinished ends the pull-to-refresh state, so the spinner
								// stops whether the request succeeded or failed.
								mListView.onRefreshComplete();
							}
						});
					}
				});
				if (!(thread instanceof Thread)) {
					thread.start();
				} else {
					AsynchronousInstrumentation.threadStart((Thread) thread);
				}
			} else {
				mListView.postDelayed(new Runnable() {
					@Override
					public void run() {
						mListView.onRefreshComplete();
					}
				}, 1000);
			}
		}

		@Override
		public void onPullUpToRefresh(PullToRefreshBase refreshView) {
			if (NetUtils.isNetworkConnected(getActivity())) {
				mDialog.startDialog(R.layout.dialogview, getString(R.string.loading));
				// Pull-up uses the stored searchContent, not the current edit text, so it keeps
				// paging whatever list the last refresh or search produced.
				mRequestParams = RequestParamsCustom.createRequestParams(myApplication.getLOCALHOST_IP() + "/elmt/ggSydw/findGroupSydw?pageNo=" + mCurrentPage);
				mRequestParams.addBodyParameter("dwmc", searchContent);
				Thread thread = new Thread(new Runnable() {
					@Override
					public void run() {
						x.http().get(mRequestParams, new CustomCommonCallback<String>() {
							@Override
							public void onDecrypSuccess(String content) {
								if (!TextUtils.isEmpty(content)) {
									Type type = new TypeToken<Result<UseUnitBean>>() {
									}.getType();
									Result result = !(mGson instanceof Gson) ? mGson.fromJson(content, type) : GsonInstrumentation.fromJson((Gson) mGson, content, type);
									if (result.getCode().contains("SUCC")) {
										List<UseUnitBean> list = result.getList();
										if (list != null && list.size() > 0) {
											// Items are appended without the id check that
											// pull-down uses, and mCurrentPage advances only when
											// the page had items. An empty page leaves
											// mCurrentPage unchanged and shows the footer text, so
											// a repeated pull-up asks for the same page again.
											mDataSet.addAll(list);
											mAdapter.setData(mDataSet);
											mAdapter.notifyDataSetChanged();
											mCurrentPage++;
											mTvBottom.setVisibility(View.GONE);
										} else {
											mTvBottom.setVisibility(View.VISIBLE);
										}
									}
								}
							}

							@Override
							public void onError(Throwable ex, boolean isOnCallback) {
								super.onError(ex, isOnCallback);
								if (mDialog.isDialogShow()) {
									mDialog.closeDialog();
								}
							}

							@Override
							public void onCancelled(Callback.CancelledException cex) {
								if (mDialog.isDialogShow()) {
									mDialog.closeDialog();
								}
							}

							@Override
							public void onFinished() {
								if (mDialog.isDialogShow()) {
									mDialog.closeDialog();
								}
								mListView.onRefreshComplete();
							}
						});
					}
				});
				if (!(thread instanceof Thread)) {
					thread.start();
				} else {
					AsynchronousInstrumentation.threadStart((Thread) thread);
				}
			} else {
				mListView.postDelayed(new Runnable() {
					@Override
					public void run() {
						mListView.onRefreshComplete();
					}
				}, 1000);
			}
		}
	};

	/**
	 * Fetches page mCurrentPage with no dwmc parameter and, on a non-empty success, replaces the
	 * whole list with it; both callers set mCurrentPage to 1 first. The server message is toasted
	 * whenever the body is non-empty, whatever the code.
	 */
	private void loadData() {
		if (NetUtils.isNetworkConnected(getActivity())) {
			mDialog.startDialog(R.layout.dialogview, getString(R.string.loading));
			mRequestParams = RequestParamsCustom.createRequestParams(myApplication.getLOCALHOST_IP() + "/elmt/ggSydw/findGroupSydw?pageNo=" + mCurrentPage);
			x.http().get(mRequestParams, new CustomCommonCallback<String>() {
				@Override
				public void onDecrypSuccess(String content) {
					if (!TextUtils.isEmpty(content)) {
						Type type = new TypeToken<Result<UseUnitBean>>() {
						}.getType();
						Result result = !(mGson instanceof Gson) ? mGson.fromJson(content, type) : GsonInstrumentation.fromJson((Gson) mGson, content, type);
						ToastUtils.show(getActivity(), result.getMessage());
						if (result.getCode().contains("SUCC")) {
							List<UseUnitBean> list = result.getList();
							if (list != null && list.size() > 0) {
								mDataSet.clear();
								mDataSet.addAll(list);
								mAdapter.setData(mDataSet);
								mAdapter.notifyDataSetChanged();
								mCurrentPage++;
								mTvBottom.setVisibility(View.GONE);
								// Clears the stored filter so that later pull-ups page through the
								// unfiltered list.
								searchContent = "";
							}
						}
					}
				}

				// Errors and cancellations only reach the base handling here; the loading dialog
				// is closed by onFinished alone.
				@Override
				public void onError(Throwable ex, boolean isOnCallback) {
					super.onError(ex, isOnCallback);
				}

				@Override
				public void onCancelled(Callback.CancelledException cex) {
				}

				@Override
				public void onFinished() {
					// The dialog closes 500 ms after the request finishes. new Handler() binds to
					// the looper of the thread that calls onFinished.
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							if (mDialog.isDialogShow()) {
								mDialog.closeDialog();
							}
						}
					}, 500);
				}
			});
		} else {
			// When offline, only a toast is shown and no dialog opens, so mDataSet and
			// mCurrentPage stay as they were.
			ToastUtils.show(getActivity(), getString(R.string.notNet));
		}
	}

	/**
	 * Routes clicks from the add and search buttons. Any other view id does nothing beyond the
	 * MethodInfo enter and end pair.
	 */
	@Override
	public void onClick(View view) {
		MethodInfo.onClickEventEnter(view, this);
		Intent intent;
		switch (view.getId()) {
			case R.id.equipment_add_btn:
				intent = new Intent();
				intent.setClass(getActivity(), MaintenanceActivity.class);
				// MaintenanceActivity receives operation=back and maintenanceType=4 as extras.
				intent.putExtra("operation", "back");
				intent.putExtra("maintenanceType", 4);
				startActivityForResult(intent, RESUESTCORD);
				break;
			case R.id.equipment_search_btn:
				String search = mEditText.getText().toString();
				// Uses the same connectivity check and search path as onDrawableLeftClick.
				if (NetUtils.isNetworkConnected(getActivity())) {
					startSearchData(search);
				} else {
					Toast.makeText(getActivity(), getString(R.string.network_Error), Toast.LENGTH_SHORT).show();
				}
				break;
		}
		MethodInfo.onClickEventEnd();
	}

	/**
	 * An empty search falls back to a fresh loadData of page one. A non-empty search sends dwmc
	 * and replaces the list with the result.
	 */
	private void startSearchData(final String search) {
		searchContent = search;
		if (TextUtils.isEmpty(search)) {
			mCurrentPage = 1;
			loadData();
		} else {
			mDialog.startDialog(R.layout.dialogview, getString(R.string.searching));
			// The URL carries no pageNo. After a non-empty result mCurrentPage becomes 2, so the
			// next pull-up requests pageNo=2 with the same dwmc.
			mRequestParams = RequestParamsCustom.createRequestParams(myApplication.getLOCALHOST_IP() + "/elmt/ggSydw/findGroupSydw");
			mRequestParams.addBodyParameter("dwmc", search);
			x.http().get(mRequestParams, new CustomCommonCallback<String>() {
				@Override
				public void onDecrypSuccess(String content) {
					if (!TextUtils.isEmpty(content)) {
						Type type = new TypeToken<Result<UseUnitBean>>() {
						}.getType();
						Result result = !(mGson instanceof Gson) ? mGson.fromJson(content, type) : GsonInstrumentation.fromJson((Gson) mGson, content, type);
						if (result.getCode().contains("SUCC")) {
							mDataSet.clear();
							// The returned items are copied into mDataSet, so the field keeps
							// referring to the same list. A later pull-up appends to it, and a
							// later loadData clears it.
							if (result.getList() != null) {
								mDataSet.addAll(result.getList());
							}
							if (mDataSet != null && mDataSet.size() > 0) {
								mAdapter.setData(mDataSet);
								mAdapter.notifyDataSetChanged();
								mCurrentPage = 2;
								mTvBottom.setVisibility(View.GONE);
								// Stored again inside the callback because a pull-down or a
								// successful loadData may have changed searchContent while this
								// request was in flight.
								searchContent = search;
							} else {
								// On an empty result or a non-success code only a toast is shown.
								// On an empty result the field holds an empty list.
								Toast.makeText(getActivity(), getString(R.string.no_data), Toast.LENGTH_SHORT).show();
							}
						} else {
							// In this branch mDataSet keeps its old contents, because clear() runs
							// only after a success code.
							Toast.makeText(getActivity(), getString(R.string.no_data), Toast.LENGTH_SHORT).show();
						}
					}
				}

				@Override
				public void onError(Throwable ex, boolean isOnCallback) {
					super.onError(ex, isOnCallback);
					if (mDialog.isDialogShow()) {
						mDialog.closeDialog();
					}
				}

				@Override
				public void onCancelled(Callback.CancelledException cex) {
					if (mDialog.isDialogShow()) {
						mDialog.closeDialog();
					}
				}

				@Override
				public void onFinished() {
					if (mDialog.isDialogShow()) {
						mDialog.closeDialog();
					}
				}
			});
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, final Intent data) {
	}

	/**
	 * Asks for confirmation, then posts deleteFailureReportInfo for the formId of
	 * list[lastVisibleItem]. On a success code it removes that row from list and refreshes the
	 * given adapter. The report message is toasted whatever the code, and nothing is sent when
	 * list is empty or adapter is null.
	 */
	private void showDelDialog(final ArrayList<BreakDownReportItem> list, final int lastVisibleItem, final MaintenanceFailureAdapter adapter) {
		SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE);
		sweetAlertDialog.setTitleText(getString(R.string.delete));
		sweetAlertDialog.setConfirmText(getString(R.string.confirm));
		sweetAlertDialog.setCancelText(getString(R.string.cancel));
		sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
			@Override
			public void onClick(SweetAlertDialog sDialog) {
				sDialog.dismiss();
				if (list.size() > 0 && adapter != null) {
					if (NetUtils.isNetworkConnected(getActivity())) {
						mDialog.startDialog(R.layout.dialogview, getString(R.string.loading));
						// lastVisibleItem must be a valid index into list; the size check above
						// only rules out an empty list.
						mRequestParams = RequestParamsCustom.createRequestParams(myApplication.getLOCALHOST_IP() + "/elmt/failureReport/deleteFailureReportInfo?formId=" + list.get(lastVisibleItem).getFormId());
						Log.e("bm", "formId = " + list.get(lastVisibleItem).getFormId());
						x.http().post(mRequestParams, new CustomCommonCallback<String>() {
							@Override
							public void onDecrypSuccess(String content) {
								if (!TextUtils.isEmpty(content)) {
									Type type = new TypeToken<BreakDownReport>() {
									}.getType();
									BreakDownReport report = !(mGson instanceof Gson) ? mGson.fromJson(content, type) : GsonInstrumentation.fromJson((Gson) mGson, content, type);
									if (report.getCode().contains("SUCC")) {
										// Removal reuses the same index, so list must keep the
										// same order between confirmation and response for the
										// right row to go.
										list.remove(lastVisibleItem);
										adapter.setData(list);
										adapter.notifyDataSetChanged();
									}
									Toast.makeText(getActivity(), report.getMessage(), Toast.LENGTH_SHORT).show();
									Log.e("bm", content);
								}
							}

							@Override
							public void onError(Throwable ex, boolean isOnCallback) {
								super.onError(ex, isOnCallback);
								if (mDialog.isDialogShow()) {
									mDialog.closeDialog();
								}
							}

							@Override
							public void onCancelled(Callback.CancelledException cex) {
								if (mDialog.isDialogShow()) {
									mDialog.closeDialog();
								}
							}

							@Override
							public void onFinished() {
								if (mDialog.isDialogShow()) {
									mDialog.closeDialog();
								}
							}
						});
					} else {
						Toast.makeText(getActivity(), getString(R.string.network_Error), Toast.LENGTH_SHORT).show();
					}
				}
			}
		});
		sweetAlertDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
			@Override
			public void onClick(SweetAlertDialog sweetAlertDialog) {
				sweetAlertDialog.dismiss();
			}
		});
		sweetAlertDialog.show();
	}

	/**
	 * The XEditText left drawable acts as a second search trigger, with the same offline toast as
	 * the search icon.
	 */
	@Override
	public void onDrawableLeftClick(View view) {
		String search = mEditText.getText().toString();
			if (NetUtils.isNetworkConnected(getActivity())) {
				startSearchData(search);
			} else {
				Toast.makeText(getActivity(), getString(R.string.network_Error), Toast.LENGTH_SHORT).show();
			}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		MethodInfo.onItemClickEnter(parent, position, this);
		Intent i;
		// parent.getAdapter() is the list's wrapping adapter, so position also counts header and
		// footer rows. For the footer added with addFooterView(view), getItem returns null and the
		// click is ignored.
		UseUnitBean item = (UseUnitBean) parent.getAdapter().getItem(position);
		if (item != null) {
			index = position;
			i = new Intent();
			i.setClass(getActivity(), LoadTestActivity.class);
			// LoadTestActivity receives the record's id as sydwid and getZzjqdm() as sydwdm,
			// together with the fragment name to show and a title.
			i.putExtra("sydwid", item.getId());
			i.putExtra("sydwdm", item.getZzjqdm());
			i.putExtra("fragment", "ManagerListFragment");
			i.putExtra("title", getString(R.string.list_of_security_managers));
			startActivity(i);
		}
		MethodInfo.onItemClickEnd();
	}

	/**
	 * This override and those for pause, start, hidden change and user-visible hint only wrap the
	 * super call in ActivityInfo start and end tracing.
	 */
	@Override
	public void onResume() {

		ActivityInfo.startOnResumeFragment(getActivity(), this);
		super.onResume();
		ActivityInfo.endOnResumeFragment(getActivity(), this);
	}

	@Override
	public void onDestroy() {

		super.onDestroy();
	}

	/**
	 * Passing mainType through the arguments Bundle means the system restores it when it recreates
	 * the fragment, and onCreate reads it from there.
	 */
	public static UseUnitListFragment newInstance(String mainType) {
		UseUnitListFragment f = new UseUnitListFragment();
		Bundle args = new Bundle();
		args.putString("mainType", mainType);
		f.setArguments(args);
		return f;
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		ActivityInfo.startOnHiddenChanged(getActivity(), this, hidden);
		super.onHiddenChanged(hidden);
		ActivityInfo.endOnHiddenChanged(getActivity(), this, hidden);
	}

	@Override
	public void onPause() {
		ActivityInfo.startOnPauseFragment(getActivity(), this);
		super.onPause();
		ActivityInfo.endOnPauseFragment(getActivity(), this);
	}

	@Override
	public void onStart() {
		ActivityInfo.startOnStartFragment(getActivity(), this);
		super.onStart();
		ActivityInfo.endOnStartFragment(getActivity(), this);
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		ActivityInfo.startUserVisibleHint(getActivity(), this, isVisibleToUser);
		super.setUserVisibleHint(isVisibleToUser);
		ActivityInfo.endUserVisibleHint(getActivity(), this, isVisibleToUser);
	}

}
