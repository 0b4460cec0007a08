package unnamed


import com.google.firebase.annotations.PublicApi
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.drabebex.android.base.netclient.repository.Status
import com.drabebex.android.base.netclient.util.GsonHolder
import com.fd.mod.usersettings.UserSettingsRes
import com.brimeto.android.ui.account.SelectGenderViewModel

/**
 * 性别选择界面Fragment
 *
 * 提供性别选择功能，允许用户选择男性或女性作为自己的性别。
 * 主要功能包括：
 * - 显示性别选择选项（男性/女性）
 * - 处理性别选择点击事件
 * - 跟踪性别选择事件
 * - 更新用户性别信息
 * - 处理加载状态和错误情况
 *
 * Gender Selection Fragment
 *
 * Provides gender selection functionality, allowing users to choose male or female as their gender.
 * Main features include:
 * - Displays gender selection options (male/female)
 * - Handles gender selection click events
 * - Tracks gender selection events
 * - Updates user gender information
 * - Handles loading states and error conditions
 */
class SelectGenderFragment : BaseFragment() {

    /**
     * 性别选择视图模型
     *
     * 用于管理性别选择相关的数据和业务逻辑。
     * 包括获取用户当前性别、更新性别信息等。
     *
     * Gender Selection ViewModel
     *
     * Manages gender selection-related data and business logic.
     * Includes getting user's current gender, updating gender information, etc.
     */
    private lateinit var viewModel: SelectGenderViewModel

    /**
     * Fragment页面名称，用于统计和跟踪
     *
     * Fragment page name, used for analytics and tracking
     */
    override fun getPageName(): String {
        return "setting_gender"
    }

    /**
     * Fragment页面URL，用于路由和导航
     *
     * Fragment page URL, used for routing and navigation
     */
    override fun getPageUrl(): String? {
        return "${ApplicationHolder.Environment().getScheme()}://select_setting_gender/"
    }

    /**
     * 性别选择界面的数据绑定类
     *
     * 用于管理性别选择布局中的视图元素和数据绑定。
     * 提供对男性和女性选项视图的直接访问。
     *
     * Data binding class for gender selection interface
     *
     * Manages view elements and data binding in the gender selection layout.
     * Provides direct access to male and female option views.
     */
    private lateinit var binding: SelectGenderBinding

    /**
     * Fragment创建时的初始化方法
     *
     * 1. 获取ViewModel实例
     * 2. 初始化保存的性别状态
     *
     * Initialization method when Fragment is created
     *
     * 1. Gets the ViewModel instance
     * 2. Initializes saved gender state
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so the ViewModel is shared with that activity and survives
        // recreation of this fragment.
        viewModel = ViewModelProvider(requireActivity())[SelectGenderViewModel::class.java]
        // Runs on every onCreate, including after recreation.
        viewModel.resetSavedGender()
    }

    /**
     * Fragment视图创建方法
     *
     * 1. 加载性别选择布局
     * 2. 初始化数据绑定
     *
     * Fragment view creation method
     *
     * 1. Loads the gender selection layout
     * 2. Initializes data binding
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // binding is lateinit and must not be touched before onCreateView.
        binding = BindingUtil.inflate(
            inflater,
            UserSettingsRes.layout.page_select_gender, container, false
        )
        return binding.root
    }

    /**
     * 初始化视图和数据观察
     *
     * 1. 设置关闭按钮显示
     * 2. 设置关闭按钮点击事件
     * 3. 设置女性和男性选项点击事件
     * 4. 观察性别状态变化
     * 5. 观察性别更新状态
     *
     * Initializes views and data observation
     *
     * 1. Sets close button visibility
     * 2. Sets close button click event
     * 3. Sets female and male option click events
     * 4. Observes gender state changes
     * 5. Observes gender update status
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.closeLayout.visibility = View.VISIBLE

        // 设置关闭按钮点击事件
        binding.closeButton.setOnClickListener { v -> onCloseClick(v) }

        // 设置女性选项点击事件
        binding.femaleOption.setOnClickListener { v -> onFemaleClick(v) }

        // 设置男性选项点击事件
        binding.maleOption.setOnClickListener { v -> onMaleClick(v) }

        // 观察性别状态变化，更新选择状态
        viewModel.genderData.observe(viewLifecycleOwner) { gender ->
            updateGenderSelection(gender)
        }

        // 观察性别更新状态，处理加载和完成状态
        viewModel.genderStatus.observe(viewLifecycleOwner) { status ->
            observeStatus(status)
        }
    }

    /**
     * 处理状态观察
     *
     * 根据性别更新状态显示加载对话框或完成后关闭页面。
     *
     * Handles status observation
     *
     * Shows loading dialog or closes page after completion based on gender update status.
     */
    private fun observeStatus(status: Status?) {
        // A null status and any status other than LOADING or SUCCESS only dismiss the dialog, and
        // the page stays open.
        when (status) {
            Status.LOADING -> {
                loadingDialog.show()
            }

            Status.SUCCESS -> {
                loadingDialog.dismiss()
                // 延迟关闭页面
                binding.root.postDelayed({ finishDelayed() }, 200)
            }

            else -> {
                loadingDialog.dismiss()
            }
        }
    }

    /**
     * 更新性别选择状态
     *
     * 根据用户的性别数据更新UI选择状态。
     *
     * Updates gender selection state
     *
     * Updates the UI selection state based on user's gender data.
     */
    private fun updateGenderSelection(gender: Int?) {
        // 2 selects female and 1 selects male. Any other value, including null, deselects both
        // options.
        binding.femaleOption.isSelected = (2 == gender)
        binding.maleOption.isSelected = (1 == gender)
    }

    /**
     * 处理关闭按钮点击事件
     *
     * Handles close button click events.
     */
    private fun onCloseClick(v: View) {
        finishActivity()
    }

    /**
     * 处理女性选项点击事件
     * 1. 收集点击事件追踪数据
     * 2. 添加追踪事件
     * 3. 更新性别为女性
     *
     * Handles female option click events
     * 1. Collects click event tracking data
     * 2. Adds tracking event
     * 3. Updates gender to female
     */
    private fun onFemaleClick(v: View) {
        // The payload serializes to {"gender":"2"}, the same code passed to updateGender.
        val map = hashMapOf<String, String>()

        map["gender"] = "2"

        // The trace is logged before the update starts, so it records the click whatever the
        // update's outcome.
        addTraceEvent(
            "select_gender_click",
            GsonHolder.getGson().toJson(map)
        )
        viewModel.updateGender(2)
    }

    /**
     * 处理男性选项点击事件
     * 1. 收集点击事件追踪数据
     * 2. 添加追踪事件
     * 3. 更新性别为男性
     *
     * Handles male option click events
     * 1. Collects click event tracking data
     * 2. Adds tracking event
     * 3. Updates gender to male
     */
    private fun onMaleClick(v: View) {
        val map = hashMapOf<String, String>()

        // The payload serializes to {"gender":"1"}, matching updateGender(1).
        map["gender"] = "1"

        addTraceEvent(
            "select_gender_click",
            GsonHolder.getGson().toJson(map)
        )
        viewModel.updateGender(1)
    }

    /**
     * 延迟完成方法
     *
     * 在性别更新成功后延迟关闭页面。
     *
     * Delayed completion method
     *
     * Closes the page after a delay following a successful gender update.
     */
    private fun finishDelayed() {

        finishActivity()
    }

    /**
     * Stays null until loadingDialog is first read.
     */
    var cachedLoadingDialog: LoadingDialog? = null

    /**
     * 获取加载对话框
     *
     * 懒加载方式获取加载对话框。
     *
     * Gets the loading dialog
     *
     * Gets the loading dialog using lazy loading.
     */
    private val loadingDialog: LoadingDialog
        get() {
            // Built on first use. requireActivity throws if the fragment is detached, so this must
            // only be read while attached.
            if (cachedLoadingDialog == null) cachedLoadingDialog = LoadingDialog(requireActivity())
            return cachedLoadingDialog!!
        }

    companion object {
        /**
         * Fragment标签，用于FragmentManager识别
         *
         * Fragment tag for identification by FragmentManager
         */
        const val TAG: String = "FDSelectGenderFragment"

        /**
         * 新启动标志键名，用于Bundle传递参数
         *
         * New start flag key name for passing parameters via Bundle
         */
        const val NEW_START_KEY: String = "new_start"

        /**
         * 创建性别选择Fragment实例的工厂方法
         *
         * 1. 创建Bundle并添加参数
         * 2. 创建Fragment实例
         * 3. 设置参数
         * 4. 返回实例
         *
         * Factory method for creating an instance of the gender selection Fragment
         *
         * 1. Creates Bundle and adds parameters
         * 2. Creates Fragment instance
         * 3. Sets parameters
         * 4. Returns instance
         */
        @JvmStatic
        @PublicApi
        fun create(newStart: Boolean): SelectGenderFragment {
            val bundle = Bundle()

            // Stored under NEW_START_KEY for the fragment to read from its arguments.
            bundle.putBoolean(NEW_START_KEY, newStart)

            val fragment = SelectGenderFragment()

            fragment.arguments = bundle

            return fragment
        }
    }
}
