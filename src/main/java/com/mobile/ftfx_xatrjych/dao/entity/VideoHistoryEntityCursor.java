/*
 * Writes VideoHistoryEntity objects through an ObjectBox native cursor. Property ids from
 * VideoHistoryEntity_ are cached as static ints. put() sends the fields in three collect calls:
 * four strings flagged PUT_FLAG_FIRST, then the other strings and the numbers, then the date
 * flagged PUT_FLAG_COMPLETE, whose return value is the stored id. The nested Factory, handed out
 * by VideoHistoryEntity_, builds one cursor for a given transaction and native handle.
 */
package com.mobile.ftfx_xatrjych.dao.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.Date;

public final class VideoHistoryEntityCursor extends Cursor<VideoHistoryEntity> {

    /**
     * Shared id getter from the metadata class, so getId reads the same field the metadata reports
     * as the id.
     */
    private final static VideoHistoryEntity_.VideoHistoryEntityIdGetter ID_GETTER = VideoHistoryEntity_.__ID_GETTER;

    private final static int __ID_videoId = VideoHistoryEntity_.videoId.id;
    private final static int __ID_name = VideoHistoryEntity_.name.id;
    private final static int __ID_type = VideoHistoryEntity_.type.id;
    private final static int __ID_historyDuration = VideoHistoryEntity_.historyDuration.id;
    private final static int __ID_totalDuration = VideoHistoryEntity_.totalDuration.id;
    private final static int __ID_cover = VideoHistoryEntity_.cover.id;
    private final static int __ID_date = VideoHistoryEntity_.date.id;
    private final static int __ID_episodes = VideoHistoryEntity_.episodes.id;
    private final static int __ID_videoUrl = VideoHistoryEntity_.videoUrl.id;
    private final static int __ID_videoExeType = VideoHistoryEntity_.videoExeType.id;
    private final static int __ID_videoActor = VideoHistoryEntity_.videoActor.id;

    public VideoHistoryEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, VideoHistoryEntity_.__INSTANCE, boxStore);
    }


    @Override
    public final long getId(VideoHistoryEntity entity) {
        // Delegates to the getter, which returns entity.getId().
        return ID_GETTER.getId(entity);
    }


    @Override
    public final long put(VideoHistoryEntity entity) {
        String name = entity.getName();
        // A null field is sent with id 0 instead of its property id, the same 0 used for unused
        // slots in the calls below; every nullable field here follows this pattern.
        int __id2 = name != null ? __ID_name : 0;
        String type = entity.getType();
        int __id3 = type != null ? __ID_type : 0;
        String cover = entity.getCover();
        int __id7 = cover != null ? __ID_cover : 0;
        String videoUrl = entity.getVideoUrl();
        int __id10 = videoUrl != null ? __ID_videoUrl : 0;

        // The entity id argument is 0 in this call and the middle one; only the final call passes
        // entity.getId().
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id2, name, __id3, type, __id7, cover, __id10, videoUrl);
        String videoExeType = entity.getVideoExeType();
        int __id13 = videoExeType != null ? __ID_videoExeType : 0;
        String videoActor = entity.getVideoActor();
        int __id14 = videoActor != null ? __ID_videoActor : 0;
        Long videoId = entity.getVideoId();
        int __id = videoId != null ? __ID_videoId : 0;
        Long totalDuration = entity.getTotalDuration();
        int __id6 = totalDuration != null ? __ID_totalDuration : 0;
        // Null Long values are also replaced by 0 because the slot takes a primitive, and their
        // ids are 0 as well; historyDuration and episodes are primitives and are always sent with
        // their real ids. The trailing zeros fill slots this entity does not use.
        collect313311(cursor, 0, 0, __id13, videoExeType, __id14, videoActor, 0, null, 0, null, __id, __id != 0 ? videoId : 0, __ID_historyDuration, entity.getHistoryDuration(), __id6, __id6 != 0 ? totalDuration : 0, __ID_episodes, entity.getEpisodes(), 0, 0, 0, 0, 0, 0, 0, 0.0);
        Date date = entity.getDate();
        int __id8 = date != null ? __ID_date : 0;

        // The date goes in as epoch milliseconds from getTime(); this call ends the put and
        // returns the id under which the object was stored.
        long id = collect004000(this.cursor, entity.getId(), PUT_FLAG_COMPLETE,  __id8, __id8 != 0 ? date.getTime() : 0, 0,0, 0,0, 0,0);
        // Writing the returned id back means the caller's entity holds its stored id after put.
        entity.setId(id);
        return id;
    }

    /**
     * Lets ObjectBox create this cursor type; exposed as VideoHistoryEntity_.__CURSOR_FACTORY.
     */
    static final class Factory implements CursorFactory<VideoHistoryEntity> {
        @Override
        public Cursor<VideoHistoryEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new VideoHistoryEntityCursor(tx, cursor, boxStore);
        }
    }
}
