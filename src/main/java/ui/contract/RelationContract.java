package ui.contract;

import app.net.subscriber.ApiObserver;
import presenter3.BaseView;

public interface RelationContract {
    interface RelationListener {
        /**
         * Both the user id and the relation are given as strings.
         */
        void onRelationChanged(String userId, String relation);
    }

    interface RelationView extends BaseView {
        void showRelationStatus(int status);

        void showRelationError(String err);
    }

    interface RelationLoader {
        /**
         * Result comes back through an untyped observer.
         */
        void loadRelation(String userId, String relation, ApiObserver callback);
    }
}
