/*
 * Feeds an endlessly scrolling list with media URLs. Video groups come first, then image and GIF
 * groups, all flattened into one URL list that positions index by modulo. setMediaGroups rebuilds
 * both the group list in data and imageUrls, and it records where the image URLs begin.
 * getItemViewType, getUrlAt and getGroupAt then fold any position back onto that list. Subclasses
 * supply the image and video holders.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.brimeto.android.model.item.MediaGroup;
import com.brimeto.android.util.CollectionUtils;
import com.brimeto.android.model.item.MediaType;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class MediaGroupLoopAdapter extends BaseDataAdapter<ArrayList<MediaGroup>> {

    public String tag;

    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 3;
    public final ArrayList<String> imageUrls = new ArrayList<>();
    public final Set<Integer> visibleTypes = new HashSet<>();
    /**
     * Number of URLs that belong to video groups, which is also the index in imageUrls where the
     * image URLs start.
     */
    public Integer videoStartIndex = 0;

    public MediaGroupLoopAdapter(Context context, ArrayList<MediaGroup> data) {
        super(context, new ArrayList<>(data));
        //上面那句传给父类的是data的副本，后面对data操作，不会影响传入的data。
        setMediaGroups(new ArrayList<>(data));
    }

    public List<String> getImageUrls() {
        // Returns a live view over imageUrls, not a copy, holding only image and GIF URLs. For
        // example, a 1-URL video group plus a 3-URL image group give videoStartIndex 1 and a
        // three-URL result.
        return imageUrls.subList(videoStartIndex == null ? 0 : videoStartIndex, imageUrls.size());
    }

    public boolean isVisibleType(int type) {
        return visibleTypes.contains(type);
    }

    public  void setMediaGroups(List<MediaGroup> list) {
        data.clear();
        imageUrls.clear();
        // Groups of any type other than IMG, GIF or CDN_VIDEO are dropped.
        List<MediaGroup> imageGroups = CollectionUtils.filter(list, group -> {
            return group.type == MediaType.IMG || group.type == MediaType.GIF;
        });
        List<MediaGroup> videoGroups = CollectionUtils.filter(list, group -> {
            return group.type == MediaType.CDN_VIDEO;
        });

        //只有存在图片组时才加入视频组
        if (!CollectionUtils.isEmpty(imageGroups)) {
            data.addAll(videoGroups);
        }
        // Computed before the images are appended, so it counts only video URLs; it is 0 when
        // there are no image groups.
        videoStartIndex = CollectionUtils.reduce(data, 0, (integer, group) -> integer + group.getList().size());

        if (!CollectionUtils.isEmpty(imageGroups)) {
            data.addAll(imageGroups);
        }
        // Flattens every group's URL list in data order, so video URLs precede image URLs.
        imageUrls.addAll(CollectionUtils.reduce(data, new ArrayList<String>(), (list1, group) -> {
            list1.addAll(group.getList());
            return list1;
        }));
    }

    public void setTag(String tag) {
        this.tag = tag;
    }


    @Override
    public int getItemCount() {
        // Reports a near-endless count so the list keeps scrolling; every position is wrapped by
        // the URL count.
        return Integer.MAX_VALUE;
    }

    @Override
    public int getItemViewType(int position) {
        // Example with four URLs and a video first group: positions 0, 4 and 8 get the video type
        // and all others get the image type.
        if (imageUrls.isEmpty()) return TYPE_IMAGE;
        //每轮循环的起点，且第一组为视频时，使用视频类型
        return  position % imageUrls.size() == 0 && data.get(0).type == MediaType.CDN_VIDEO ? TYPE_VIDEO : TYPE_IMAGE;
    }

    @Override
    public BaseViewHolder2 onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType here yields only these two types; any other value falls through to null.
        switch (viewType) {
            case TYPE_IMAGE:
                return createImageHolder(parent, viewType);

            case TYPE_VIDEO:
                return createVideoHolder(parent, viewType);
        }
        return null;
    }

    public abstract BaseViewHolder2 createVideoHolder(ViewGroup parent, int viewType);

    public abstract BaseViewHolder2 createImageHolder(ViewGroup parent, int viewType);

    /**
     * 清空所有的媒体组
     */
    public void clearMedia(){
        // Also resets videoStartIndex to 0, since the sum over an empty list is 0.
        setMediaGroups(new ArrayList<>());
    }

    public int getUrlCount() {
        return imageUrls.size();
    }

    public Integer getVideoStartIndex() {
        return videoStartIndex;
    }

    /**
     * 获取到当前偏移量的url，偏移量可能大于media中的数量了，所以需要求余处理
     */
    public String getUrlAt(int offset) {
        if (this.imageUrls.size() == 0) return "";
        // Example: with four URLs, offset 9 reads index 1.
        return imageUrls.get(offset % imageUrls.size());
    }

    //根据偏移量获取到media item
    public MediaGroup getGroupAt(int position) {
        // Walks the groups in data order, adding each group's URL count to offset until it reaches
        // the group that covers the wrapped index. For example, group sizes 1 and 3 with position
        // 6 wrap to 2, skip the first group (offset becomes 1) and return the second.
        int globalPosition = position % imageUrls.size();
        int offset = 0;
        for (MediaGroup group : data) {
            if (group.getList().size() + offset > globalPosition) {
                return group;
            } else {
                offset += group.getList().size();
            }
        }
        // Reached only when no group covers the wrapped index.
        return null;
    }

}
