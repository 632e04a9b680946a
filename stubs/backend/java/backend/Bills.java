package backend;

class Bills {
    static void register(Backend b) {
    }
}
