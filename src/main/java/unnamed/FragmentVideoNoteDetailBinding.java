/*
 * The constructor casts the root itself, then resolves each remaining view once, after the
 * superclass has received the component and root. The four bottom actions are wrapped by passing
 * their include views to IncludedLayoutBinding.bind. inflate delegates to DataBindingUtil, so it
 * returns whatever binding the runtime maps to fragment_video_note_detail. Several field names
 * differ from their ids, which matters when matching them to the XML.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.brimeto.android.view.VideoNoteScrollLayout;
import com.fd.mod.itemdetail.R;

/**
 * Binding of fragment_video_note_detail, the video note's detail page (VideoNoteDetailFragment): the video pager over
 * the detail list (both in VideoNoteScrollLayout), the top bar with author and search box, the bottom action bar.
 * The fields carry the names that the fragment reads.
 */
public class FragmentVideoNoteDetailBinding extends LayoutOnlyBinding {

    /**
     * The layout's root view itself, not a child found by id.
     */
    @NonNull public final ConstraintLayout rootLayout;
    @NonNull public final VideoNoteScrollLayout scrollLayout;
    @NonNull public final ViewPager2 vpVideo;
    @NonNull public final RecyclerView rvDetail;
    @NonNull public final View descTray;
    @NonNull public final View headerView;
    @NonNull public final View headerClickArea;
    @NonNull public final FrameLayout videoContainer;
    @NonNull public final ConstraintLayout topBar;
    @NonNull public final ImageView ivBack;
    @NonNull public final LinearLayout drawerUserLayout;
    @NonNull public final ImageView ivAvatar;
    @NonNull public final TextView tvUsername;
    @NonNull public final TextView tvTitle;
    @NonNull public final TextView btnFollow;
    @NonNull public final ConstraintLayout searchBox;
    @NonNull public final TextView searchText;
    @NonNull public final ImageView categoryButton;
    @NonNull public final ImageView actionButton;
    @NonNull public final LinearLayout bottomBar;
    /** The bottom bar's actions: included layouts (note_detail_action_item), reached through their bindings. */
    @NonNull public final IncludedLayoutBinding layoutLike;
    @NonNull public final IncludedLayoutBinding layoutCollect;
    @NonNull public final IncludedLayoutBinding layoutComment;
    @NonNull public final IncludedLayoutBinding layoutShare;

    public FragmentVideoNoteDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException
        // before any lookup runs.
        this.rootLayout = (ConstraintLayout) root;
        // The generic findViewById takes its type from the field, so a view of another type under
        // the id throws ClassCastException at the assignment.
        this.scrollLayout = root.findViewById(R.id.scroll_layout);
        // vpVideo is looked up as view_pager and rvDetail as content_view.
        this.vpVideo = root.findViewById(R.id.view_pager);
        this.rvDetail = root.findViewById(R.id.content_view);
        this.descTray = root.findViewById(R.id.desc_tray);
        this.headerView = root.findViewById(R.id.header_view);
        this.headerClickArea = root.findViewById(R.id.header_click_area);
        this.videoContainer = root.findViewById(R.id.video_container);
        this.topBar = root.findViewById(R.id.top_bar);
        this.ivBack = root.findViewById(R.id.iv_back);
        this.drawerUserLayout = root.findViewById(R.id.drawer_user_layout);
        this.ivAvatar = root.findViewById(R.id.iv_avatar);
        this.tvUsername = root.findViewById(R.id.tv_username);
        this.tvTitle = root.findViewById(R.id.tv_title);
        this.btnFollow = root.findViewById(R.id.btn_follow);
        // searchBox is looked up as v_search_box, not search_box.
        this.searchBox = root.findViewById(R.id.v_search_box);
        this.searchText = root.findViewById(R.id.search_text);
        this.categoryButton = root.findViewById(R.id.category_button);
        this.actionButton = root.findViewById(R.id.action_button);
        this.bottomBar = root.findViewById(R.id.bottom_bar);
        // Each action is found under its own include id, so the four bindings wrap four separate
        // views; a missing id passes null to bind.
        this.layoutLike = IncludedLayoutBinding.bind(root.findViewById(R.id.layout_like));
        this.layoutCollect = IncludedLayoutBinding.bind(root.findViewById(R.id.layout_collect));
        this.layoutComment = IncludedLayoutBinding.bind(root.findViewById(R.id.layout_comment));
        this.layoutShare = IncludedLayoutBinding.bind(root.findViewById(R.id.layout_share));
    }

    @NonNull
    public static FragmentVideoNoteDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent and attachToParent go straight to DataBindingUtil, which does the inflating and
        // any attaching itself.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_video_note_detail, parent, attachToParent);
    }
}
