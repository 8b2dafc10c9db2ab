/*
 * Describes VideoHistoryEntity to ObjectBox: its name, entity id 4, Java class, one Property per
 * field, the id getter and the cursor factory. The numbers here must agree with MyObjectBox's
 * model: entity id 4, and each Property's second number is the property id used there.
 * VideoHistoryEntityCursor reads those Property ids to decide which slot each field is written to.
 * The interface methods return the static fields, so all callers share the same objects.
 */
package com.mobile.ftfx_xatrjych.dao.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.Date;

public final class VideoHistoryEntity_ implements EntityInfo<VideoHistoryEntity> {
    /**
     * Both the database name and the entity name are the same string.
     */
    public final static String __DB_NAME = "VideoHistoryEntity";
    public final static int __ENTITY_ID = 4;
    public final static String __ENTITY_NAME = "VideoHistoryEntity";
    public final static Class<VideoHistoryEntity> __ENTITY_CLASS = VideoHistoryEntity.class;

    public final static CursorFactory<VideoHistoryEntity> __CURSOR_FACTORY = new VideoHistoryEntityCursor.Factory();
    final static VideoHistoryEntity_.VideoHistoryEntityIdGetter __ID_GETTER = new VideoHistoryEntity_.VideoHistoryEntityIdGetter();
    /**
     * Static fields initialize in textual order, so __INSTANCE must stay above the Property fields
     * that take it as their first argument; moving it below them would give each Property a null
     * owner.
     */
    public final static VideoHistoryEntity_ __INSTANCE = new VideoHistoryEntity_();

    /**
     * The first number is the position in __ALL_PROPERTIES and the second the model property id;
     * only this property carries the true flag and it is the one exposed as __ID_PROPERTY.
     */
    public static final Property<VideoHistoryEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * Boxed Long types here match the fields the cursor null-checks; the primitive long and int
     * fields are always written.
     */
    public static final Property<VideoHistoryEntity> videoId = new Property<>(__INSTANCE, 1, 2, Long.class, "videoId");

    public static final Property<VideoHistoryEntity> name = new Property<>(__INSTANCE, 2, 3, String.class, "name");

    public static final Property<VideoHistoryEntity> type = new Property<>(__INSTANCE, 3, 4, String.class, "type");

    public static final Property<VideoHistoryEntity> historyDuration = new Property<>(__INSTANCE, 4, 5, long.class, "historyDuration");

    public static final Property<VideoHistoryEntity> totalDuration = new Property<>(__INSTANCE, 5, 6, Long.class, "totalDuration");

    public static final Property<VideoHistoryEntity> cover = new Property<>(__INSTANCE, 6, 7, String.class, "cover");

    public static final Property<VideoHistoryEntity> date = new Property<>(__INSTANCE, 7, 8, Date.class, "date");

    public static final Property<VideoHistoryEntity> episodes = new Property<>(__INSTANCE, 8, 9, int.class, "episodes");

    public static final Property<VideoHistoryEntity> videoUrl = new Property<>(__INSTANCE, 9, 10, String.class, "videoUrl");

    /**
     * Position continues at 10 while the property id jumps to 13, matching the gap in
     * MyObjectBox's property ids.
     */
    public static final Property<VideoHistoryEntity> videoExeType = new Property<>(__INSTANCE, 10, 13, String.class, "videoExeType");

    public static final Property<VideoHistoryEntity> videoActor = new Property<>(__INSTANCE, 11, 14, String.class, "videoActor");

    /**
     * Array order equals each Property's first number, 0 through 11, so reordering it would break
     * that correspondence.
     */
    @SuppressWarnings("unchecked")
    public static final Property<VideoHistoryEntity>[] __ALL_PROPERTIES = new Property[]{
            id,
            videoId,
            name,
            type,
            historyDuration,
            totalDuration,
            cover,
            date,
            episodes,
            videoUrl,
            videoExeType,
            videoActor
    };

    public static final Property<VideoHistoryEntity> __ID_PROPERTY = id;

    @Override
    public Property<VideoHistoryEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public Property<VideoHistoryEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public IdGetter<VideoHistoryEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<VideoHistoryEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Returns a literal equal to __DB_NAME rather than the field, so a rename has to change both.
     */
    @Override
    public String getDbName() {
        return "VideoHistoryEntity";
    }

    /**
     * Literal equal to __ENTITY_ID and to the entity id 4 in MyObjectBox.
     */
    @Override
    public int getEntityId() {
        return 4;
    }

    @Override
    public Class<VideoHistoryEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return "VideoHistoryEntity";
    }

    /** Lets ObjectBox know how to find an entities' IDs. */
    static final class VideoHistoryEntityIdGetter implements IdGetter<VideoHistoryEntity> {

        /**
         * Used by VideoHistoryEntityCursor.getId through the shared __ID_GETTER.
         */
        @Override
        public long getId(VideoHistoryEntity object) {
            return object.getId();
        }
    }

}
