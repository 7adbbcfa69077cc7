package eventloop

// A task queued on an EventLoop.
abstract class h0_2<T> : Runnable
