// The "more games" entries: a name and an address each.
final class MoreGames
{
    /**
     * Filled by ConfigStore.get, one {name, address} pair a row.
     */
    String[][] items;
}
