/*
 * Runs one of several coroutine bodies behind a single three-argument suspend function type,
 * chosen by caseIndex. invoke builds a fresh instance for each call, copies the first two
 * arguments into firstArg, secondArg or receiver, and starts it at once with a successful Unit
 * result. invokeSuspend picks the body by caseIndex and resumes it at resumeLabel, which each body
 * sets before every suspending call so that re-entry skips finished steps. The bodies emit into
 * flow collectors for paging, selection, message counts, upload state and task lists, or run steps
 * inside the Ktor client's send, receive and response pipelines. Values a body needs after a
 * suspension are kept in the three shared fields, so invoke must run before any resume.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package androidx.paging

import app.network.MediaUrls as JsonProvider
import app.network.MessageCountSource
import androidx.paging.MulticastedPagingData as N
import androidx.paging.PagingData as O0
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.onStart
import models.TaskQueries as TaskDaoLambda
import models.TaskJob
import repositories.AuthRepository
import repositories.AuthState
import repositories.Authorized
import repositories.MessageCountRequest
import repositories.MessageCountResponse
import repositories.SelectionCombiner
import viewmodels.emitUnitFlowLambda as EmitUnitFlowLambda
import viewmodels.ValidatedInput
import viewmodels.GalleryTopicViewModel
import viewmodels.JobSelectionViewModel
import viewmodels.MappedFlow2
import viewmodels.PagedTopicFilterContinuation
import repositories.PairTransform
import viewmodels.PagedViewModel
import viewmodels.TaskFlowKeys
import viewmodels.TickerCoroutine
import viewmodels.TransformedFlow

/**
 * Suspend lambda shared by several call sites; [caseIndex] selects the body
 * that [invoke] and [invokeSuspend] run.
 */
internal class l : SuspendLambda, Function3<Any?, Any?, Any?, Any?> {
    /**
     * Fixed at construction and read by both invoke and invokeSuspend; in invoke any value not
     * listed falls to the last branch, which builds an instance with 15, and invokeSuspend sends
     * 15 and every other unlisted value to its final gallery paging branch.
     */
    @JvmField
    val caseIndex: Int

    /**
     * Zero means the body has not started; bodies store 1 or 2 before suspending, and a resume
     * with any label the body never sets throws IllegalStateException.
     */
    @JvmField
    var resumeLabel: Int = 0
    /**
     * Holds an invoke argument, usually a FlowCollector or pipeline context; several bodies store
     * it again before suspending and set it to null before their last suspending step.
     */
    @JvmField
    var firstArg: Any? = null
    /**
     * For case 6 this holds the list given to the constructor, and invoke copies it into each new
     * instance; for the other cases it holds an invoke argument.
     */
    @JvmField
    var secondArg: Any? = null
    /**
     * The object a body works on, such as a view model, repository source, scope, plugin or
     * suspend block; case 6 instead takes invoke's first argument here and later reuses the field
     * for the finished call.
     */
    @JvmField
    var receiver: Any? = null

    /**
     * Only case 6 is built this way; the list stays in secondArg and invoke passes it on to each
     * instance it starts.
     */
    constructor(secondArg: List<*>, completion: Continuation<Any?>?) : super(3, completion) {
        caseIndex = 6
        this.secondArg = secondArg
    }

    /**
     * Stores caseIndex and receiver; the next overload does the same with its parameters in
     * another order, and invoke uses whichever one it names for each case.
     */
    constructor(completion: Continuation<Any?>?, receiver: Any?, caseIndex: Int) : super(3, completion) {
        this.caseIndex = caseIndex
        this.receiver = receiver
    }

    constructor(receiver: Any?, completion: Continuation<Any?>?, caseIndex: Int) : super(3, completion) {
        this.caseIndex = caseIndex
        this.receiver = receiver
    }

    /**
     * Case 1 keeps a two-argument suspend block in receiver; invokeSuspend later calls it as a
     * plain function with this instance as the third argument.
     */
    constructor(block: suspend (Any?, Any?) -> Any?, completion: Continuation<Any?>?) : super(3, completion) {
        this.caseIndex = 1
        this.receiver = block
    }

    /**
     * Case 10 keeps a one-argument suspend block in receiver; the body calls it with secondArg and
     * emits the value it returns.
     */
    constructor(block: suspend (Any?) -> Any?, completion: Continuation<Any?>?) : super(3, completion) {
        this.caseIndex = 10
        this.receiver = block
    }

    /**
     * p3 is always the caller's continuation; the new instance starts at once, so the return value
     * is either COROUTINE_SUSPENDED or the body's finished result, and this instance's own fields
     * are never changed by the call.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (caseIndex) {
        0 -> l(p3 as Continuation<Any?>, receiver, 0).also {
            it.firstArg = p1
            it.secondArg = p2
        }.invokeSuspend(Result.success(Unit))
        // The arguments are stored crosswise, p1 in secondArg and p2 in firstArg; the body reads
        // secondArg as the block's first argument, so the block still receives p1 and then p2.
        1 -> l(receiver as suspend (Any?, Any?) -> Any?, p3 as Continuation<Any?>).also {
            it.secondArg = p1
            it.firstArg = p2
        }.invokeSuspend(Result.success(Unit))
        2 -> l(receiver, p3 as Continuation<Any?>, 2).also {
            it.firstArg = p1
            it.secondArg = p2
        }.invokeSuspend(Result.success(Unit))
        5 -> l(receiver, p3 as Continuation<Any?>, 5).also {
            it.firstArg = p1
            it.secondArg = p2
        }.invokeSuspend(Result.success(Unit))
        // Here p1 becomes the sender in receiver and p2 the request in firstArg, while the list
        // comes from this instance's secondArg.
        6 -> l(secondArg as List<*>, p3 as Continuation<Any?>).also {
            it.receiver = p1
            it.firstArg = p2
        }.invokeSuspend(Result.success(Unit))
        7 -> l(receiver, p3 as Continuation<Any?>, 7).also {
            it.firstArg = p1
            it.secondArg = p2
        }.invokeSuspend(Result.success(Unit))
        // Only p1, the pipeline context, is kept; p2 is not stored anywhere for this case.
        9 -> l(receiver, p3 as Continuation<Any?>, 9).also {
            it.secondArg = p1
        }.invokeSuspend(Result.success(Unit))
        3 -> l(p3 as Continuation<Any?>, receiver, 3).also {
            it.firstArg = p1
            it.secondArg = p2
        }.invokeSuspend(Result.success(Unit))
        4 -> l(receiver, p3 as Continuation<Any?>, 4).also {
            it.firstArg = p1
            it.secondArg = p2
        }.invokeSuspend(Result.success(Unit))
        // p1 is the request and goes to secondArg, p2 is the block and goes to firstArg, matching
        // the casts in the case 8 body.
        8 -> l(receiver, p3 as Continuation<Any?>, 8).also {
            it.secondArg = p1
            it.firstArg = p2
        }.invokeSuspend(Result.success(Unit))
        10 -> l(receiver as suspend (Any?) -> Any?, p3 as Continuation<Any?>).also {
            it.firstArg = p1
            it.secondArg = p2
        }.invokeSuspend(Result.success(Unit))
        11 -> l(p3 as Continuation<Any?>, receiver, 11).also {
            it.firstArg = p1
            it.secondArg = p2
        }.invokeSuspend(Result.success(Unit))
        12 -> l(p3 as Continuation<Any?>, receiver, 12).also {
            it.firstArg = p1
            it.secondArg = p2
        }.invokeSuspend(Result.success(Unit))
        13 -> l(p3 as Continuation<Any?>, receiver, 13).also {
            it.firstArg = p1
            it.secondArg = p2
        }.invokeSuspend(Result.success(Unit))
        14 -> l(p3 as Continuation<Any?>, receiver, 14).also {
            it.firstArg = p1
            it.secondArg = p2
        }.invokeSuspend(Result.success(Unit))
        else -> l(p3 as Continuation<Any?>, receiver, 15).also {
            // Any caseIndex not listed above is rebuilt as 15, which invokeSuspend also serves
            // from its final branch.
            it.firstArg = p1
            it.secondArg = p2
        }.invokeSuspend(Result.success(Unit))
    }

    /**
     * Each branch follows one pattern: at label 0 it checks result for failure, saves what later
     * steps need, sets the label and makes the call; at a later label it restores saved fields and
     * takes the resumed value from result.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (caseIndex) {
        0 -> {
            val label = resumeLabel
            if (label != 0) {
                if (label != 1) {
                    // Reached only when the instance is resumed with a label this one-step body
                    // never sets.
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // On resume this rethrows any failure from the suspended emit; otherwise the body
                // finishes with Unit.
                result.getOrThrow()
            } else {
                result.getOrThrow()
                val collector = firstArg as FlowCollector<Any?>
                val pagingData = secondArg as O0<Any>
                // The scope held in receiver is paired with the incoming page data, and the
                // resulting N is emitted as one item.
                val event = N(receiver as kotlinx.coroutines.C, pagingData)
                resumeLabel = 1
                if (callSuspending { collector.emit(event) } === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            Unit
        }
        1 -> {
            val label = resumeLabel
            if (label != 0) {
                if (label != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.getOrThrow()
            } else {
                result.getOrThrow()
                val first = secondArg
                val second = firstArg
                secondArg = null
                // The block gets this instance as its continuation, and whatever it returns, the
                // suspended marker included, becomes this body's result; on resume the resumed
                // value is returned as is.
                resumeLabel = 1
                (receiver as (Any?, Any?, Any?) -> Any?).invoke(first, second, this)
            }
        }
        2 -> {
            val label = resumeLabel
            if (label != 0) {
                if (label != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.getOrThrow()
            } else {
                result.getOrThrow()
                val cause = firstArg as Throwable
                val request = secondArg as io.ktor.client.request.HttpRequest
                // Only a ResponseException whose status is Unauthorized, for a request whose host
                // equals "api.service.example" and that carries an Authorization header, leads to
                // checkSession; every other cause ends the body with Unit.
                if (cause is io.ktor.client.plugins.ResponseException && cause.response.status == io.ktor.http.HttpStatusCode.Unauthorized) {
                    val host = request.url.host
                    JsonProvider.json
                    if (host == "api.service.example") {
                        val headers = request.headers
                        io.ktor.http.HttpHeaders
                        if (headers.contains("Authorization")) {
                            val scope = receiver as org.koin.core.scope.a
                            // The value returned by the scope in receiver is cast to
                            // AuthRepository; checkSession is awaited, and its result is
                            // discarded.
                            val authRepository = scope.b(AuthRepository::class, null, null) as AuthRepository
                            firstArg = null
                            resumeLabel = 1
                            if (callSuspending { authRepository.checkSession() } === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                    }
                }
            }
            Unit
        }
        3 -> {
            val label = resumeLabel
            val collector: FlowCollector<Any?>
            val countFlow: androidx.datastore.core.r
            if (label != 0) {
                if (label != 1) {
                    if (label != 2) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                    return Unit
                }
                // Resuming at label 1 means the counts request has finished; the collector saved
                // before suspending is restored and the counts are wrapped like the signed-out
                // case.
                collector = firstArg as FlowCollector<Any?>
                countFlow = androidx.datastore.core.r(5, result.getOrThrow())
            } else {
                result.getOrThrow()
                collector = firstArg as FlowCollector<Any?>
                val authState = secondArg as AuthState
                // Any state other than Authorized uses MessageCountResponse(0, 0, 0) without a
                // request; for example, a signed-out user gets three zero counts, wrapped the same
                // way as real counts.
                if (authState !is Authorized) {
                    countFlow = androidx.datastore.core.r(5, MessageCountResponse(0, 0, 0))
                } else {
                    val messageRepository = (receiver as MessageCountSource).messageRepository
                    firstArg = collector
                    resumeLabel = 1
                    val request = MessageCountRequest(messageRepository, null)
                    // The MessageCountRequest runs through E.I on the repository's dispatcher with
                    // this instance as continuation; the collector is saved in firstArg first so
                    // the resume at label 1 can still reach it.
                    val counts = kotlinx.coroutines.E.I(messageRepository.dispatcher, request, this)
                    if (counts === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    countFlow = androidx.datastore.core.r(5, counts)
                }
            }
            // Both paths meet here, and the wrapped counts and the collector go to m.o; a resume
            // at label 2 just ends with Unit.
            firstArg = null
            resumeLabel = 2
            if (kotlinx.coroutines.flow.m.o(this, countFlow, collector) === COROUTINE_SUSPENDED) {
                COROUTINE_SUSPENDED
            } else {
                Unit
            }
        }
        4 -> {
            val label = resumeLabel
            val call: Any?
            val context: io.ktor.util.pipeline.e
            val received: Any?
            if (label != 0) {
                if (label != 1) {
                    if (label != 2) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                    return Unit
                }
                call = secondArg
                context = firstArg as io.ktor.util.pipeline.e
                received = result.getOrThrow()
            } else {
                result.getOrThrow()
                context = firstArg as io.ktor.util.pipeline.e
                call = secondArg
                // The subject must be an io.ktor.client.call.c; any other value throws
                // IllegalStateException with the value and its class in the message, before any
                // pipeline work starts.
                if (call !is io.ktor.client.call.c) {
                    val message = "Error: HttpClientCall expected, but found $call(${call!!::class})."
                    throw IllegalStateException(message)
                }
                // The receive pipeline, h of the client held in receiver, runs with Unit and the
                // call's response; context and call are saved so a resume at label 1 can restore
                // both.
                val receivePipeline = (receiver as io.ktor.client.c).h
                val response = call.e()
                firstArg = context
                secondArg = call
                resumeLabel = 1
                received = receivePipeline.a(Unit, response, this)
                if (received === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            // The value the pipeline produced replaces the call's c field, and then the same call,
            // not the new response, is passed on through context.e.
            val newResponse = received as io.ktor.client.statement.b
            val clientCall = call as io.ktor.client.call.c
            clientCall.c = newResponse
            firstArg = null
            secondArg = null
            resumeLabel = 2
            if (context.e(call, this) === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else Unit
        }
        5 -> {
            val label = resumeLabel
            val context: io.ktor.util.pipeline.e
            val transformed: Any?
            if (label != 0) {
                if (label != 1) {
                    if (label != 2) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                    return Unit
                }
                context = firstArg as io.ktor.util.pipeline.e
                transformed = result.getOrThrow()
            } else {
                result.getOrThrow()
                context = firstArg as io.ktor.util.pipeline.e
                val response = secondArg as io.ktor.client.statement.b
                firstArg = context
                resumeLabel = 1
                // The block in receiver gets the current response and may return a new one; only
                // the context is saved, since the old response is not needed after this call.
                transformed = (receiver as (Any?, Any?) -> Any?).invoke(response, this)
                if (transformed === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            val newResponse = transformed as io.ktor.client.statement.b?
            if (newResponse == null) {
                return Unit
            }
            firstArg = null
            resumeLabel = 2
            if (context.e(newResponse, this) === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else Unit
        }
        6 -> {
            val label = resumeLabel
            val sent: Any?
            if (label != 0) {
                if (label != 1) {
                    if (label != 2) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    val finishedCall = receiver
                    result.getOrThrow()
                    return finishedCall
                }
                sent = result.getOrThrow()
            } else {
                result.getOrThrow()
                val sender = receiver as io.ktor.client.plugins.api.h
                val request = firstArg as io.ktor.client.request.c
                // receiver is cleared once the sender has been read; after the send it is reused
                // to hold the call, which the resume at label 2 returns.
                receiver = null
                resumeLabel = 1
                sent = sender.a.a(request, this)
                if (sent === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            val call = sent as io.ktor.client.call.c
            val response = call.e()
            receiver = call
            resumeLabel = 2
            // A.b runs with the list from construction and the call's response; once it finishes,
            // the call itself is the result, whether or not this step suspended.
            if (io.ktor.client.plugins.A.b(secondArg as List<*>, response, this) === COROUTINE_SUSPENDED) {
                COROUTINE_SUSPENDED
            } else {
                call
            }
        }
        7 -> {
            val label = resumeLabel
            val request: io.ktor.client.request.c
            val sender: io.ktor.client.plugins.api.h
            val sent: Any?
            if (label != 0) {
                if (label != 1) {
                    if (label != 2) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    return result.getOrThrow()
                }
                request = secondArg as io.ktor.client.request.c
                sender = firstArg as io.ktor.client.plugins.api.h
                sent = result.getOrThrow()
            } else {
                result.getOrThrow()
                sender = firstArg as io.ktor.client.plugins.api.h
                request = secondArg as io.ktor.client.request.c
                // The sender and request are stored again so that a resume at label 1 can restore
                // them for a possible second step.
                firstArg = sender
                secondArg = request
                resumeLabel = 1
                sent = sender.a.a(request, this)
                if (sent === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            val call = sent as io.ktor.client.call.c
            // When the value from call.d().A() is not in M.a_3 the call is returned as is;
            // otherwise M.a gets the sender, request, call and client, and its result, suspended
            // marker included, is the body's result.
            if (!io.ktor.client.plugins.M.a_3.contains(call.d().A())) {
                call
            } else {
                val client = (receiver as io.ktor.client.plugins.api.b).a
                firstArg = null
                secondArg = null
                resumeLabel = 2
                io.ktor.client.plugins.M.a(sender, request, call, client, this)
            }
        }
        8 -> {
            val label = resumeLabel
            val job: kotlinx.coroutines.t
            // failure gathers an exception thrown by the block, either during its first run or
            // when the resume result carries one.
            var failure: Throwable? = null
            if (label == 0) {
                result.getOrThrow()
                val request = secondArg as io.ktor.client.request.c
                val block = firstArg as (Any?) -> Any?
                val parentJob = request.e
                // requestJob is built from the request's current e field and installed into
                // request.e before the block runs; the two V registrations tie it to the job found
                // in the client's context, each using the handle or job the other produced.
                val requestJob = kotlinx.coroutines.y0(parentJob)
                val clientJob = (receiver as io.ktor.client.plugins.api.b).a.d_3
                    .k(kotlinx.coroutines.z.b)!! as kotlinx.coroutines.i0
                io.ktor.client.plugins.N.a
                val handle = clientJob.V(unnamed.SwitchFunction1(22, requestJob))
                requestJob.V(unnamed.SwitchFunction1(23, handle))
                job = requestJob
                try {
                    request.e = requestJob
                    secondArg = requestJob
                    resumeLabel = 1
                    // The block gets this instance as its continuation; requestJob is kept in
                    // secondArg so a resume at label 1 can find it.
                    if (block.invoke(this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                } catch (e: Throwable) {
                    failure = e
                }
            } else {
                if (label != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                job = secondArg as kotlinx.coroutines.t
                try {
                    result.getOrThrow()
                } catch (e: Throwable) {
                    failure = e
                }
            }
            val error = failure
            // On failure a0 gets the error before it is rethrown, and q0 still runs in the finally
            // block; on success q0 runs once and the body ends with Unit, so q0 runs on both
            // paths.
            if (error != null) {
                try {
                    (job as kotlinx.coroutines.k0).a0(kotlinx.coroutines.v(error, false))
                    throw error
                } finally {
                    (job as kotlinx.coroutines.k0).q0()
                }
            }
            (job as kotlinx.coroutines.k0).q0()
            Unit
        }
        9 -> {
            val label = resumeLabel
            val pipeline: io.ktor.util.pipeline.e
            val expectedType: io.ktor.util.reflect.a
            val transformed: Any?
            if (label != 0) {
                if (label != 1) {
                    if (label != 2) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                    return Unit
                }
                expectedType = firstArg as io.ktor.util.reflect.a
                pipeline = secondArg as io.ktor.util.pipeline.e
                transformed = result.getOrThrow()
            } else {
                result.getOrThrow()
                pipeline = secondArg as io.ktor.util.pipeline.e
                val container = pipeline.b() as io.ktor.client.statement.c
                expectedType = container.a
                val body = container.b
                // Only a body of type io.ktor.utils.io.p is passed to the transform; any other
                // body ends the step with Unit and nothing is changed.
                if (body !is io.ktor.utils.io.p) {
                    return Unit
                }
                val scope = io.ktor.client.plugins.api.j()
                val response = (pipeline.a_3 as io.ktor.client.call.c).e()
                secondArg = pipeline
                firstArg = expectedType
                resumeLabel = 1
                // The five-argument block receives a new j scope, the call's response, the body,
                // the expected type and this continuation; the type and pipeline are saved for a
                // resume at label 1.
                transformed = (receiver as (Any?, Any?, Any?, Any?, Any?) -> Any?)
                    .invoke(scope, response, body, expectedType, this)
                if (transformed === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            // A null result means the block chose not to transform, and the pipeline is not
            // continued here.
            if (transformed == null) {
                return Unit
            }
            // A non-null result must be an io.ktor.http.content.b or pass the q check on
            // expectedType.a; otherwise the step throws an IllegalStateException that names both
            // the value and the expected type.
            if (transformed !is io.ktor.http.content.b && !expectedType.a.q(transformed)) {
                throw IllegalStateException(
                    "transformResponseBody returned " + transformed + " but expected value of type " + expectedType
                )
            }
            // The accepted value is wrapped with the same expected type, and the new container is
            // passed to pipeline.e as the new subject.
            val newContainer = io.ktor.client.statement.c(expectedType, transformed)
            secondArg = null
            firstArg = null
            resumeLabel = 2
            if (pipeline.e(newContainer, this) === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else Unit
        }
        10 -> {
            val label = resumeLabel
            val collector: FlowCollector<Any?>
            val value: Any?
            if (label != 0) {
                if (label != 1) {
                    if (label != 2) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                    return Unit
                }
                collector = firstArg as FlowCollector<Any?>
                value = result.getOrThrow()
            } else {
                result.getOrThrow()
                collector = firstArg as FlowCollector<Any?>
                val input = secondArg
                firstArg = collector
                resumeLabel = 1
                // The block's result is emitted unchanged; for example, a block returning
                // input.length given "abc" makes the collector receive 3.
                value = (receiver as (Any?, Any?) -> Any?).invoke(input, this)
                if (value === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            firstArg = null
            resumeLabel = 2
            if (callSuspending { collector.emit(value) } === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else Unit
        }
        11 -> {
            val label = resumeLabel
            val collector: FlowCollector<Any?>
            val value: Any?
            if (label != 0) {
                if (label != 1) {
                    if (label != 2) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                    return Unit
                }
                collector = firstArg as FlowCollector<Any?>
                value = result.getOrThrow()
            } else {
                result.getOrThrow()
                collector = firstArg as FlowCollector<Any?>
                // The array must hold four values in order: page data, the selected set, the
                // excluded set, and a Boolean select-all flag; a fourth value that is not a
                // Boolean throws ClassCastException here.
                val values = secondArg as Array<Any?>
                val pagingData = values[0]
                val selected = values[1]
                val excluded = values[2]
                val selectAll = values[3]
                firstArg = collector
                resumeLabel = 1
                val combiner = receiver as SelectionCombiner
                value = callSuspending {
                    combiner(pagingData as O0<Any>, selected as Set<String>, excluded as Set<String>, selectAll as Boolean)
                }
                if (value === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            firstArg = null
            resumeLabel = 2
            // Each combined array produces exactly one emission of the combiner's result, after
            // the combiner has finished.
            if (callSuspending { collector.emit(value) } === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else Unit
        }
        12 -> {
            val label = resumeLabel
            if (label != 0) {
                if (label != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.getOrThrow()
            } else {
                result.getOrThrow()
                val collector = firstArg as FlowCollector<Any?>
                val enabled = secondArg as Boolean
                val viewModel = receiver as ValidatedInput
                // true forwards the text (a chosen preset's url); false forwards the wrapped upload state.
                val source: Flow<*> = if (enabled) {
                    viewModel.textState
                } else {
                    androidx.datastore.core.r(10, TransformedFlow(viewModel.uiState, 0))
                }
                // Only one suspension happens here: the chosen flow is handed to m.o with the
                // collector, and a resume ends with Unit.
                resumeLabel = 1
                if (kotlinx.coroutines.flow.m.o(this, source, collector) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            Unit
        }
        13 -> {
            val label = resumeLabel
            if (label != 0) {
                if (label != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.getOrThrow()
            } else {
                result.getOrThrow()
                val collector = firstArg as FlowCollector<Any?>
                val values = secondArg as Array<String?>
                val jobIds = values.filterNotNull()
                // Only when every value is present are the keys paired with them.
                val jobIdsByTask = if (jobIds.size == values.size) {
                    val jobs = (receiver as JobSelectionViewModel).selection.jobs as Iterable<TaskJob>
                    // Keys and values are paired by position, and zip stops at the shorter list;
                    // for example jobs (t1, j1) and (t2, j2) with values "a" and "b" give
                    // {"t1_j1": "a", "t2_j2": "b"}, while a third job with only two values is
                    // dropped.
                    val keys = jobs.map { "${it.taskId}_${it.jobId}" }
                    keys.zip(jobIds).toMap()
                } else {
                    // A single null among the values makes the whole emission null rather than a
                    // partial map.
                    null
                }
                resumeLabel = 1
                if (callSuspending { collector.emit(jobIdsByTask) } === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            Unit
        }
        14 -> {
            val label = resumeLabel
            if (label != 0) {
                if (label != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.getOrThrow()
            } else {
                result.getOrThrow()
                val collector = firstArg as FlowCollector<Any?>
                val authState = secondArg as AuthState
                // For an Authorized state the ticker flow and the change flow for the "tasks"
                // table, queried for the user's id, are joined through room's l with PairTransform
                // and then passed to m.n with TaskFlowKeys.comparisonKey.
                val tasksFlow: Flow<*> = if (authState is Authorized) {
                    val initial = kotlinx.coroutines.flow.flow<kotlinx.datetime.Instant> { TickerCoroutine(this)() }
                    val taskRepository = (receiver as PagedViewModel).repository
                    val userId = authState.userInfo.userId
                    val taskDao = taskRepository.database
                    val tables = arrayOf("tasks")
                    val query = TaskDaoLambda(userId, 2)
                    val taskChanges = android.support.v4.media.session.f.o(taskDao.db, tables, query)
                    val transform = PairTransform(3, null)
                    val distinctTasks = kotlinx.coroutines.flow.m.n(
                        androidx.room.coroutines.l(initial, taskChanges, transform),
                        TaskFlowKeys.comparisonKey
                    )
                    MappedFlow2(distinctTasks, authState, 0)
                } else {
                    // Any other state yields an empty flow, so the collector receives nothing and
                    // the body completes as soon as m.o returns.
                    emptyFlow<Any?>()
                }
                resumeLabel = 1
                if (kotlinx.coroutines.flow.m.o(this, tasksFlow, collector) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            Unit
        }
        else -> {
            val label = resumeLabel
            if (label != 0) {
                if (label != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.getOrThrow()
            } else {
                result.getOrThrow()
                val collector = firstArg as FlowCollector<Any?>
                val config = M0(20, 20, 20, true)
                val viewModel = receiver as GalleryTopicViewModel
                // The factory calls pagingSource on each invocation, so every source the pager
                // asks for is a new call on the view model.
                val sourceFactory = { viewModel.pagingSource() }
                val pager = l0(L0(sourceFactory, null), null, config, null)
                // The pager's flow goes through L with the view model and then cachedIn on the
                // scope from T.i, so collectors of pagedItems share one upstream.
                val pagedItems = (androidx.compose.material3.internal.L(9, pager.f, viewModel) as Flow<O0<Any>>).cachedIn(
                    androidx.lifecycle.T.i(viewModel)
                )
                val galleryRepository = viewModel.galleryRepository
                val pendingStates = galleryRepository.likedIds
                val pagingFlow = viewModel.pagingFlow
                // combine emits nothing until each of the four flows has produced a value;
                // EmitUnitFlowLambda runs before pagingFlow's own values reach refreshSignals.
                val refreshSignals = pagingFlow.onStart(EmitUnitFlowLambda as suspend (FlowCollector<Any?>) -> Unit)
                val transform = PagedTopicFilterContinuation(viewModel, null)
                val flows = arrayOf<Flow<*>>(pagedItems, pendingStates, galleryRepository.unlikedIds, refreshSignals)
                resumeLabel = 1
                // combine(flows) { values -> transform(...) } collected into collector (served
                // kotlinx-coroutines' combine).
                var combined = callSuspending {
                    // The transform gets the page data and the two id sets, with Unit in place of
                    // the fourth value, so a refresh signal only causes recomputation and its own
                    // content is never used.
                    kotlinx.coroutines.flow.combine(flows.map { it as Flow<Any?> }) { values ->
                        kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn<Any?> { c ->
                            transform.invoke(values[0] as O0<Any>, values[1] as Set<Long>, values[2] as Set<Long>, Unit, c)
                        }
                    }.collect(collector)
                }
                // Any result other than the suspended marker is turned into Unit, so this branch
                // returns either COROUTINE_SUSPENDED or Unit.
                if (combined !== COROUTINE_SUSPENDED) {
                    combined = Unit
                }
                if ((if (combined !== COROUTINE_SUSPENDED) Unit else combined) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            Unit
        }
    }
    }

    // Starts a suspending call with this object as its continuation; yields
    // COROUTINE_SUSPENDED or the call's result, like a direct call would.
    private fun callSuspending(block: suspend () -> Any?): Any? =
        block.startCoroutineUninterceptedOrReturn(this)
}
