/*
 * Builds the ObjectBox store setup for the one entity, VideoHistoryEntity. builder() wraps the
 * serialized model from getModel() in a BoxStoreBuilder and registers the entity metadata object
 * VideoHistoryEntity_.__INSTANCE. getModel() records the last-used entity, index and relation ids,
 * adds the entity and its properties through buildEntityVideoHistoryEntity, and returns the built
 * model bytes.
 */
package com.mobile.ftfx_xatrjych.dao.entity;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

public class MyObjectBox {
    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        builder.entity(VideoHistoryEntity_.__INSTANCE);
        return builder;
    }

    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // These last-id values mirror the highest ids used below: entity 4, and index 4 on
        // videoId; the relation pair of 0 and 0L goes with the absence of relations.
        modelBuilder.lastEntityId(4, 3155011281666461256L);
        modelBuilder.lastIndexId(4, 8532061132820731642L);
        modelBuilder.lastRelationId(0, 0L);
        buildEntityVideoHistoryEntity(modelBuilder);
        return modelBuilder.build();
    }

    private static void buildEntityVideoHistoryEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityVideoHistoryEntityBuilder = modelBuilder.entity("VideoHistoryEntity");
        // lastPropertyId 14 is videoActor's id, the highest one used; ids 11 and 12 do not appear,
        // so numbering goes from videoUrl (10) to videoExeType (13).
        entityVideoHistoryEntityBuilder.id(4, 3155011281666461256L).lastPropertyId(14, 4059139055654012074L);
        // The second argument follows the Java types declared in VideoHistoryEntity_: 6 on the
        // long and Long fields, 9 on strings, 10 on date and 5 on the int episodes.
        entityVideoHistoryEntityBuilder.property("id", 6).id(1, 3513692911842454910L).flags(1);
        // videoId is the only property given an indexId, and it points at index 4, the value
        // passed to lastIndexId.
        entityVideoHistoryEntityBuilder.property("videoId", 6).id(2, 4083189865346689225L).flags(42).indexId(4, 8532061132820731642L);
        entityVideoHistoryEntityBuilder.property("name", 9).id(3, 5224855438468688243L);
        entityVideoHistoryEntityBuilder.property("type", 9).id(4, 9110473139317125517L);
        entityVideoHistoryEntityBuilder.property("historyDuration", 6).id(5, 970490337940557753L).flags(4);
        entityVideoHistoryEntityBuilder.property("totalDuration", 6).id(6, 2313728944077065119L).flags(2);
        entityVideoHistoryEntityBuilder.property("cover", 9).id(7, 750477735671958061L);
        entityVideoHistoryEntityBuilder.property("date", 10).id(8, 468086410112406580L);
        entityVideoHistoryEntityBuilder.property("episodes", 5).id(9, 8080083212342034450L).flags(4);
        entityVideoHistoryEntityBuilder.property("videoUrl", 9).id(10, 447947881052211807L);
        entityVideoHistoryEntityBuilder.property("videoExeType", 9).id(13, 4038941108067748004L);
        entityVideoHistoryEntityBuilder.property("videoActor", 9).id(14, 4059139055654012074L);
        entityVideoHistoryEntityBuilder.entityDone();
    }
}
