package app.contract2;

import app.net.subscriber.ApiObserver;
import presenter3.BaseView;

import java.util.List;

/**
 * Contract for choosing tags from a list.
 */
public interface TagListContract {
    interface TagListView extends BaseView {
        void showSelectedTags(List<String> tags);
        /**
         * The count can be shown on its own, apart from the tags.
         */
        void showTagCount(int count);
    }
    interface TagListPresenter {
        void onTagsSelected(List<String> tag);
    }
    interface TagListModel {
        /**
         * Raw ApiObserver, so result types are not checked.
         */
        void loadTags(List<String> type, ApiObserver observer);
    }
}
