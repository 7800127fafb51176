package provider

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.chad.library.adapternew.base.BaseProviderMultiAdapter
import com.chad.library.adapternew.base.viewholder.BaseViewHolder
import util.ItemViewInflater
import java.lang.ref.WeakReference

/**
 * 多类型（Multi-Type）Item 提供者基类。
 *
 * 每种 viewType 对应一个 Provider 实现，负责：
 * - 返回布局 ID（[getLayoutId]）或直接创建 ViewHolder（[onCreateViewHolder]）；
 * - 执行 Item 数据绑定（[convert]）及可选的增量更新（[convertPayloads]）；
 * - 提供点击/长按及 ViewHolder 挂载、分离等回调入口，默认均为空实现。
 *
 * 子类需实现 [itemViewType] 与 [getLayoutId]，并定义 [convert] 绑定逻辑。
 *
 * @param T Item 数据模型类型。
 */
abstract class MultiItemProvider<T> {

    /**
     * Assigned from outside this class; reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    /**
     * 所属 Adapter 的弱引用，避免 Provider 对 Adapter 形成强引用。
     *
     * 通过 [setAdapter] 设置，通过 [adapter] 访问。
     */
    private var adapterRef: WeakReference<BaseProviderMultiAdapter<T>>? = null

    /**
     * 首次访问时才创建的 ID 列表（非线程安全的 lazy）。
     */
    private val pendingIds by lazy(LazyThreadSafetyMode.NONE) { ArrayList<Int>() }

    /**
     * 首次访问时才创建的 ID 列表（非线程安全的 lazy）。
     */
    private val cachedIds by lazy(LazyThreadSafetyMode.NONE) { ArrayList<Int>() }

    /**
     * Both getters hand out the same mutable list each time, so changes made by a caller are seen
     * by every later reader. The lists are created on first access without locking, so use them
     * from one thread only.
     */
    val pendingIdList: ArrayList<Int> get() = pendingIds
    val cachedIdList: ArrayList<Int> get() = cachedIds

    abstract val itemViewType: Int

    /**
     * 返回当前 viewType 对应条目的布局资源 ID。
     *
     * 默认的 [onCreateViewHolder] 使用该布局创建 ViewHolder。
     */
    @LayoutRes
    abstract fun getLayoutId(): Int

    /**
     * Null before setAdapter is called, and again once the adapter has been garbage collected,
     * because only a weak reference is kept.
     */
    open val adapter: BaseProviderMultiAdapter<T>?
        get() = adapterRef?.get()

    /**
     * A later call replaces the earlier reference, so the provider only follows the most recently
     * set adapter.
     */
    fun setAdapter(adapter: BaseProviderMultiAdapter<T>) {
        adapterRef = WeakReference(adapter)
    }

    /**
     * 创建 ViewHolder。
     *
     * 默认实现使用 [getLayoutId] 返回的布局创建 ViewHolder，可按需重写。
     *
     * @param parent   RecyclerView 根容器。
     * @param viewType 当前 Item 的 viewType。
     * @return         创建好的 BaseViewHolder。
     */
    open fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // The viewType argument is not used here, so every holder from this provider gets the
        // single layout from getLayoutId.
        return BaseViewHolder(ItemViewInflater.inflate(parent, getLayoutId()))
    }

    /**
     * 绑定 Item 数据到 ViewHolder。
     *
     * @param helper ViewHolder 辅助类，用于获取子 View 并设置属性。
     * @param item   当前 Item 的数据实体。
     */
    abstract fun convert(helper: BaseViewHolder, item: T)

    /**
     * 使用 payloads 进行增量更新，默认空实现。
     *
     * @param helper   ViewHolder 辅助类。
     * @param item     当前 Item 的数据实体。
     * @param payloads 局部刷新携带的 payloads 列表。
     */
    open fun convertPayloads(helper: BaseViewHolder, item: T, payloads: List<Any>) {}

    /**
     * 列表条目点击回调，默认空实现。
     *
     * @param helper   ViewHolder 辅助类。
     * @param view     被点击的 View。
     * @param item     被点击条目的数据实体。
     * @param position Item 在列表中的位置。
     */
    open fun onClick(helper: BaseViewHolder, view: View, item: T, position: Int) {}

    /**
     * 列表条目长按回调。
     *
     * @param helper   ViewHolder 辅助类。
     * @param view     被长按的 View。
     * @param item     被长按条目的数据实体。
     * @param position Item 在列表中的位置。
     * @return         是否已消费该长按事件，默认 false。
     */
    open fun onLongClick(helper: BaseViewHolder, view: View, item: T, position: Int): Boolean = false

    /**
     * 条目内子控件点击回调，默认空实现。
     *
     * @param helper   ViewHolder 辅助类。
     * @param view     被点击的子 View。
     * @param item     所在条目的数据实体。
     * @param position Item 在列表中的位置。
     */
    open fun onChildClick(helper: BaseViewHolder, view: View, item: T, position: Int) {}

    /**
     * 条目内子控件长按回调。
     *
     * @param helper   ViewHolder 辅助类。
     * @param view     被长按的子 View。
     * @param item     所在条目的数据实体。
     * @param position Item 在列表中的位置。
     * @return         是否已消费该长按事件，默认 false。
     */
    open fun onChildLongClick(helper: BaseViewHolder, view: View, item: T, position: Int): Boolean = false

    /**
     * ViewHolder 回调，默认空实现。
     */
    open fun onViewRecycled(viewHolder: BaseViewHolder, position: Int) {}

    /**
     * ViewHolder 被添加到窗口时的回调，默认空实现。
     */
    open fun onViewAttachedToWindow(holder: BaseViewHolder) {}

    /**
     * ViewHolder 从窗口分离时的回调，默认空实现。
     */
    open fun onViewDetachedFromWindow(holder: BaseViewHolder) {}
}
