package backend;

class Charging {
    static void register(Backend b) {
    }
}
