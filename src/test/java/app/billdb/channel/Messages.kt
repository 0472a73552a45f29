/*
 * Builds the Pigeon messages the channel tests send, the way the Dart side would: every field is
 * set through the Pigeon builder, and only the fields a test varies are parameters, with defaults
 * for the common case.
 */
package app.billdb.channel

// Messages as the Dart side builds them, for the tests.

fun record(
    uuid: String, userUuid: String, bookUuid: String?, type: String,
    isDeleted: Boolean = false, isSynced: Boolean = false, version: Long = 1,
): Pigeon.Record = Pigeon.Record.RecordBuilder()
    .setUuid(uuid).setVersion(version).setIcon(null).setName(null).setBookUuid(bookUuid)
    .setIsSystem(false).setCategoryUuid("cat").setAmount(1250).setDate(1_700_000_000_000)
    .setType(type).setRemark("lunch").setIsDeleted(isDeleted).setIsSynced(isSynced)
    .setUserUuid(userUuid).setFirstAddAt(1).setModifiedAt(2).build()

/**
 * Every category has the name Food and a null parentUuid, which CategoryDbApiTest's update check
 * changes to Meals and c0.
 */
fun category(
    id: Long, uuid: String, userUuid: String, bookUuid: String, type: String = "out",
    isDeleted: Boolean = false, isSynced: Boolean = false, sortOrder: Long = 1, version: Long = 1,
): Pigeon.Category = Pigeon.Category.CategoryBuilder()
    .setId(id).setUuid(uuid).setVersion(version).setIcon("food").setName("Food").setSortOrder(sortOrder)
    .setIsSystem(false).setIsDeleted(isDeleted).setIsSynced(isSynced).setUserUuid(userUuid)
    .setParentUuid(null).setBookUuid(bookUuid).setType(type).build()

/**
 * completeIndex defaults to three entries so a round trip has a list to compare.
 */
fun plan(
    uuid: String, userUuid: String, isSynced: Boolean = false, version: Long = 1,
    completeIndex: List<Long> = listOf(0, 2, 5),
): Pigeon.Plan = Pigeon.Plan.PlanBuilder()
    .setUuid(uuid).setVersion(version).setIsDeleted(false).setIsSynced(isSynced).setUserUuid(userUuid)
    .setIcon("pig").setName("Trip").setType(1).setStartTime(1_700_000_000_000).setCreateTime(1_699_000_000_000)
    .setDuration(12).setDurationUnit(2).setMoney(3600.5).setIsFinish(false).setCompleteIndex(completeIndex)
    .build()
