package eventloop

import kotlinx.coroutines.CoroutineDispatcher

// The dispatcher an EventLoop is.
abstract class u_2 : CoroutineDispatcher()
