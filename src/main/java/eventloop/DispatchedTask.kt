package eventloop

// A task queued on an EventLoop.
abstract class DispatchedTask<T> : Runnable
