package backend;

class WorkOrders {
    static void register(Backend b) {
    }
}
